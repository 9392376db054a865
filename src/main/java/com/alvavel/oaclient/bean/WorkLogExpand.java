package com.alvavel.oaclient.bean;

import java.io.Serializable;

/**
 * A review or praise of a WorkLog; Serializable, since WorkLog serializes its lists.
 */
public class WorkLogExpand implements Serializable {
}
