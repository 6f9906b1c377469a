package com.ralverel.tool.activity;

import java.util.ArrayList;
import reflect.TypeToken;

public final class StringListTypeTokenB extends TypeToken<ArrayList<String>> {}
