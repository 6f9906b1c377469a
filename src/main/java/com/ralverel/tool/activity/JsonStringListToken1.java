package com.ralverel.tool.activity;

import java.util.ArrayList;

public final class JsonStringListToken1 extends typetoken.JsonTypeToken<ArrayList<String>> {}
