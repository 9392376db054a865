package com.alvavel.oaclient.adapter;

/**
 * XddFragment only declares one.
 */
public class ApprovalNewsAdapter {
}
