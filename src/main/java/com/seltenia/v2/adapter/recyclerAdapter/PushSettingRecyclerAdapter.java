/*
 * Lists brands, each with a switch that turns its notifications on or off. Binding shows the logo,
 * name and stored state, then attaches a NotifySwitchListener. That listener writes the new state
 * into the PushSetting at once and then sends it with NewAPI.disableNotify. The request's
 * NotifyUpdateCallback keeps the earlier value and, if the request is judged failed, puts it back
 * into the setting and the switch, unless the activity is finishing. Title and divider visibility
 * depend only on the row's position.
 */
package com.seltenia.v2.adapter.recyclerAdapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;
import com.seltenia.v2.NewAPI;
import com.seltenia.v2.model.PushSetting;
import com.seltenia.v2.tool.RectangleTool;

import org.json.JSONObject;

import java.util.ArrayList;

import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter;
import tw.com.ixvovia.image_tool.ImageTool;
import tw.com.ixvovia.java_tool.Tool.JsonTool;
import tw.com.ixvovia.olis_number.OlisNumber;

public class PushSettingRecyclerAdapter extends RecyclerView.Adapter<PushSettingRecyclerAdapter.ViewHolder> {

    public Activity activity;
    public ArrayList<PushSetting> settings;

    public PushSettingRecyclerAdapter(Activity activity, ArrayList<PushSetting> settings) {
        this.activity = activity;
        this.settings = settings;
    }

    @NonNull @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(activity, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_push_setting, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        updateVisibility(viewHolder, position);

        PushSetting setting = settings.get(position % getItemCount());

        // 渲染廠商內容(圖示、名稱、開關狀態)
        viewHolder.mImage.setImageURI(setting.image_logo);
        viewHolder.mName.setText(setting.name);
        // The listener is removed before setChecked so that syncing a recycled switch to this
        // setting does not fire the previous row's listener and send a request.
        viewHolder.mSwitch.setOnCheckedChangeListener(null);
        viewHolder.mSwitch.setChecked(setting.isNotifyEnable());

        viewHolder.mSwitch.setOnCheckedChangeListener(new NotifySwitchListener(this, setting, viewHolder));
    }

    public final void updateVisibility(@NonNull ViewHolder viewHolder, int position) {
        // Only the first row shows the title, and every row but the last shows the divider. With
        // three settings, rows 0 and 1 show the divider and row 2 hides it.
        viewHolder.mTitle.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        viewHolder.mLine.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return settings.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        @BindView(R.id.Title)
        TextView mTitle;
        @BindView(R.id.LogoBG)
        View mLogoBG;
        @BindView(R.id.Image)
        SimpleDraweeView mImage;
        @BindView(R.id.Name)
        TextView mName;
        @BindView(R.id.Switch)
        Switch mSwitch;
        @BindView(R.id.Line)
        View mLine;

        public ViewHolder(Activity activity, View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
            OlisNumber.initViewGroupFromXML(itemView);
            // Gives the logo a white background with 6 rounded corners, matching the image corner
            // radius set on the next line.
            mLogoBG.setBackground(RectangleTool.getRectangleView(Color.WHITE, OlisNumber.getPX(6f)));
            ImageTool.setCornersRadius(activity, mImage, OlisNumber.getPX(6f));
            ImageTool.setBorder(mImage, 402653184, OlisNumber.getPX(1f));
        }
    }

    static class NotifySwitchListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * Holds the holder, adapter and setting from bind time so the callback can reach the
         * switch, the activity and the model.
         */
        private PushSettingRecyclerAdapter.ViewHolder holder;
        private PushSettingRecyclerAdapter adapter;
        private PushSetting setting;

        NotifySwitchListener(PushSettingRecyclerAdapter adapter, PushSetting setting, PushSettingRecyclerAdapter.ViewHolder holder) {
            this.adapter = adapter;
            this.setting = setting;
            this.holder = holder;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // The old value is read before it is overwritten so the callback can restore it.
            String from = setting.notify_enable;

            // The model is changed before the request, so the list keeps the new state while the
            // call is still open.
            setting.notify_enable = isChecked ? "1" : "0";

            NewAPI.disableNotify(adapter.activity, setting._brand, isChecked, new NotifyUpdateCallback(this, from));
        }

        // 如果更新狀態失敗，恢復開關狀態
        static class NotifyUpdateCallback extends HttpListenerAdapter {
            private NotifySwitchListener listener;
            /**
             * ok starts true. onFailure clears it, and onSuccess clears it when
             * JsonTool.isJsonCode500 returns false for the body.
             */
            private boolean ok = true;
            private String previousEnable;

            NotifyUpdateCallback(NotifySwitchListener listener, String previousEnable) {
                this.listener = listener;
                this.previousEnable = previousEnable;
            }

            @Override public void onFailure(int statusCode, String error, String response) {
                super.onFailure(statusCode, error, response);
                ok = false;
            }

            @Override public void onFinished() {
                super.onFinished();
                // The revert uses ok as left by any earlier onSuccess or onFailure call, and it is
                // skipped entirely once the activity is finishing.
                if (!listener.adapter.activity.isFinishing()) {
                    if (!ok) {
                        listener.setting.notify_enable = previousEnable;
                        // Any stored value other than "1", including null, shows the switch as
                        // off.
                        listener.holder.mSwitch.setChecked("1".equals(listener.setting.notify_enable));
                    }
                }
            }

            @Override public void onSuccess(JSONObject src, String response) {
                super.onSuccess(src, response);
                if (!JsonTool.isJsonCode500(src)) ok = false;
            }
        }
    }
}
