/*
 * Declares an empty class with no fields or methods.
 */
package com.alvavel.oaclient.bean;

public class XddUsers {
}
