/*
 * Gson type token for reading a JSON array of strings into an ArrayList.
 */
package com.ralverel.tool.activity;

import java.util.ArrayList;

public final class JsonStringListToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {}
