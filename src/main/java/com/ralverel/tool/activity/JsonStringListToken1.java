package com.ralverel.tool.activity;

import java.util.ArrayList;

public final class JsonStringListToken1 extends com.google.gson.reflect.TypeToken<ArrayList<String>> {}
