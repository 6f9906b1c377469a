/*
 * Handles the asynchronous reply to a query and shows the result in a message dialog. onSuccess
 * casts the raw response to a String and passes it to parseAndShow. parseAndShow closes the shared
 * loading dialog. It then parses the JSON, takes one nested object, and joins several of that
 * object's fields with decoded literal text. onFailure only closes the loading dialog.
 */
package com.ralverel.tool.activity;

import app.decode.StringDecoder;

import java.util.HashMap;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.bitmap.UiUtils;
import app.bitmap.ValueReader;

public final class SgameQueryResultReader extends ValueReader {
    public final SgameQueryReader owner;

    public SgameQueryResultReader(SgameQueryReader owner) { super(1); this.owner = owner; }

    public final void parseAndShow(String res, int code) {
        // The dialog is dismissed before parsing, so it closes even when parsing later throws.
        UiUtils.loadingDialog.dismiss();
        try {
            HashMap<String, Object> payload = new Gson().fromJson(
                    res, new TypeToken<HashMap<String, Object>>() {}.getType());
            // The nested entry is serialized back to JSON and parsed again to get a typed map. If
            // that entry is missing, toJson yields "null" and fromJson returns null. The first
            // data.get then throws a NullPointerException, which the catch below swallows.
            HashMap<String, Object> data = new Gson().fromJson(
                    new Gson().toJson(payload
                            .get(StringDecoder.decode(new byte[]{}, new byte[]{}))),
                    new TypeToken<HashMap<String, Object>>() {}.getType());
            // A missing field is appended as the text "null". Gson maps JSON numbers held as
            // Object to Double, so a value of 5 is shown as "5.0".
            UiUtils.showMessageDialog(owner.activity.context,
                    String.valueOf(data.get(StringDecoder.decode(new byte[]{}, new byte[]{}))),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + data.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + data.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + data.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + data.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + data.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + data.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + data.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JsonParseException | NullPointerException e) { e.printStackTrace(); }
    }

    @Override public void onSuccess(Object rawResponse, int requestId) {
        parseAndShow((String) rawResponse, requestId);
    }

    @Override public void onFailure(Exception error) { UiUtils.loadingDialog.dismiss(); }
}
