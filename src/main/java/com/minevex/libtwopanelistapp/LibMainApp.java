/*
 * An Application subclass that adds nothing to Android's default.
 */
package com.minevex.libtwopanelistapp;

import android.app.Application;

public class LibMainApp extends Application {

}
