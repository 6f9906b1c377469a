package app.listeners;

import android.view.View;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.tool.R;
import com.ralverel.tool.activity.ShortVideoCallback2;
import com.ralverel.tool.databinding.ActivityShortVideoBinding;
import com.ralverel.tool.databinding.FragmentHomeTwoBinding;
import com.ralverel.tool.fragment.HomeTwoFragment;

import java.text.SimpleDateFormat;

import app.device.SocketUtils;

import app.bitmap.UriPathResolver;

import DecodeUtils.StringDecoder;

import text.TextUtil;

public final class DownloadClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ShortVideoCallback2 shortVideoCallback2 = (ShortVideoCallback2) owner;
                String s = (String) payload;
                HttpBuilderTarget target = Aria.download(shortVideoCallback2.owner.this$0.context)
                                .load(TextUtil.formatUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + s.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "")))
                                        .ignoreCheckPermissions()
                                        .ignoreFilePathOccupy()
                                        .setExtendField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                StringBuilder builder = new StringBuilder();
                builder.append(UriPathResolver.getExternalStoragePath());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(shortVideoCallback2.owner.this$0.getString(R.string.app_name));
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                SocketUtils.appendFormattedDate(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})), builder);
                target.setFilePath(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()).create();
                VideoActionClickListener listener2 = new VideoActionClickListener(shortVideoCallback2, 1);
                Snackbar snackbar = Snackbar.make(
                                ((ActivityShortVideoBinding) shortVideoCallback2.owner.this$0.binding).getRoot(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                0)
                        .setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), listener2);
                snackbar.show();
            }
            break;
            default: {
                HomeTwoFragment homeTwoFragment = (HomeTwoFragment) owner;
                FragmentHomeTwoBinding binding = (FragmentHomeTwoBinding) payload;
                HomeTwoFragment.onTwoClick((HomeTwoFragment) homeTwoFragment, (FragmentHomeTwoBinding) binding, (View) view);
            }
            break;
        }
    }

    public DownloadClickListener(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
