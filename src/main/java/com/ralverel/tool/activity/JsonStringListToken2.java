package com.ralverel.tool.activity;

import java.util.ArrayList;

public final class JsonStringListToken2 extends typetoken.JsonTypeToken<ArrayList<String>> {}
