/*
 * Lists the methods RestClient can send; execute hands the constant's name(), "POST", to the
 * connection.
 */
package com.garlaren.android.restclient;

/**
 * The HTTP method a RestClient sends its request with.
 */
public enum RequestMethod
{
   POST
}
