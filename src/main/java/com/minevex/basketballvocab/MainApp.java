/*
 * Reuses the library's LibMainApp application class as is, adding no behavior.
 */
package com.minevex.basketballvocab;

import com.minevex.libtwopanelistapp.LibMainApp;

public class MainApp extends LibMainApp {

}
