package com.alvavel.oaclient.bean.visual;

/**
 * The attachment as screens and WorkLog use it: the same members as bean.Attachment.
 */
public class Attachment extends com.alvavel.oaclient.bean.Attachment {
}
