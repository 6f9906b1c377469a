package app.listeners;

import app.decode.StringDecoder;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.bitmap.UiUtils;
import http.HttpRequest;
import com.ralverel.tool.activity.SgameQueryResultReader;
import com.ralverel.tool.activity.SgameQueryReader;

import java.util.HashMap;
import java.util.Objects;

public final class SgameQueryChoiceListener implements DialogInterface.OnClickListener {
    public final SgameQueryReader activity;
    public final HashMap map;

    public SgameQueryChoiceListener(SgameQueryReader sgameQueryActivity, HashMap hashMap) {
        this.activity = sgameQueryActivity;
        this.map = hashMap;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SgameQueryReader sgameQueryActivity$1 = this.activity;
        HashMap hashMap = this.map;
        Objects.requireNonNull(sgameQueryActivity$1);
        int checkedItemPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
        if (checkedItemPosition != -1) {
            if (checkedItemPosition == 0) {
                UiUtils.showLoadingDialog(sgameQueryActivity$1.activity.context);
                HttpRequest httpRequest = new HttpRequest();
                StringBuilder builder = new StringBuilder()
                        .append(StringDecoder.decode(new byte[0], new byte[0]))
                        .append(hashMap.get(StringDecoder.decode(new byte[0], new byte[0])));
                httpRequest.url = androidx.appcompat.widget.ufeafufeb5u62aufedd_2.ﻝبـق(new byte[0], new byte[0], builder);
                httpRequest.build().enqueue(new SgameQueryResultReader(sgameQueryActivity$1));
            }
            if (checkedItemPosition == 1) {
                UiUtils.showLoadingDialog(sgameQueryActivity$1.activity.context);
                HttpRequest httpRequest2 = new HttpRequest();
                StringBuilder builder2 = new StringBuilder()
                        .append(StringDecoder.decode(new byte[0], new byte[0]))
                        .append(hashMap.get(StringDecoder.decode(new byte[0], new byte[0])));
                httpRequest2.url = androidx.appcompat.widget.ufeafufeb5u62aufedd_2.ﻝبـق(new byte[0], new byte[0], builder2);
                httpRequest2.build().enqueue(new SgameQueryResultReader(sgameQueryActivity$1));
            }
        }
    }
}
