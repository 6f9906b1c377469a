/*
 * Handles a button click on a single-choice list dialog for a game query. The checked row decides
 * the request. Rows 0 and 1 each show the loading dialog, build a URL from a decoded prefix, a map
 * value and a decoded ending, and enqueue it with a SgameQueryResultReader bound to the same
 * activity. With no row checked, or any other row, the click does nothing.
 */
package app.listeners;

import app.decode.StringDecoder;

import android.content.DialogInterface;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.bitmap.UiUtils;
import http.HttpRequest;
import com.ralverel.tool.activity.SgameQueryResultReader;
import com.ralverel.tool.activity.SgameQueryResultReader;
import com.ralverel.tool.activity.SgameQueryReader;

import java.util.HashMap;
import java.util.Objects;

public final class SgameQueryChoiceListener implements DialogInterface.OnClickListener {
    public final SgameQueryReader activity;
    public final HashMap map;

    public SgameQueryChoiceListener(SgameQueryReader activity, HashMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Objects.requireNonNull(activity);
        // The choice comes from the list view's checked position, not the which argument. The cast
        // requires the DialogInterface to be an androidx AlertDialog.
        int checkedItemPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
        if (checkedItemPosition != ListView.INVALID_POSITION) {
            if (checkedItemPosition == 0) {
                UiUtils.showLoadingDialog(activity.activity.context);
                HttpRequest httpRequest = new HttpRequest();
                StringBuilder builder = new StringBuilder()
                        .append(StringDecoder.decode(new byte[0], new byte[0]))
                        .append(map.get(StringDecoder.decode(new byte[0], new byte[0])));
                // The request URL is whatever appendDecoded returns from the builder that holds
                // the prefix and the map value.
                httpRequest.url = androidx.appcompat.widget.StringBuilderHelper.appendDecoded(new byte[0], new byte[0], builder);
                httpRequest.build().enqueue(new SgameQueryResultReader(activity));
            }
            // Row 1 repeats row 0's steps with its own decoded pieces. Each position matches at
            // most one of these two checks, so only one request is sent per click.
            if (checkedItemPosition == 1) {
                UiUtils.showLoadingDialog(activity.activity.context);
                HttpRequest httpRequest2 = new HttpRequest();
                StringBuilder builder2 = new StringBuilder()
                        .append(StringDecoder.decode(new byte[0], new byte[0]))
                        .append(map.get(StringDecoder.decode(new byte[0], new byte[0])));
                httpRequest2.url = androidx.appcompat.widget.StringBuilderHelper.appendDecoded(new byte[0], new byte[0], builder2);
                httpRequest2.build().enqueue(new SgameQueryResultReader(activity));
            }
        }
    }
}
