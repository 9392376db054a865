package com.alvavel.oaclient.action;

/**
 * LoginAction only declares one.
 */
public class ApplicationAction {
}
