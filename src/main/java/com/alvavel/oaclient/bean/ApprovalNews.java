package com.alvavel.oaclient.bean;

import java.io.Serializable;

/**
 * An entry of the messages list; Serializable, since the list travels in fragment arguments.
 */
public class ApprovalNews implements Serializable {
}
