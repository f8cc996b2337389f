/*
 * Adapter that shows each content row and sends a tap on its start-stream button to the shared
 * callback. The tap is sent to onStopStream when the row is streaming and to onStartStream when it
 * is not. The list is replaced as a whole through updateData, which redraws every row.
 */
package com.soldaro.muvilive.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.soldaro.muvilive.R;
import com.soldaro.muvilive.databinding.HomeSingleLayoutBinding;
import com.soldaro.muvilive.webservice.contentList.ContentListOutput;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ContentListOutput.ContentListDetails> mData;
    private LayoutInflater mInflater;
    private final StartStreamCallback callback;

    HomeAdapter(Context context, StartStreamCallback callback) {
        this.callback = callback;
        this.mInflater = LayoutInflater.from(context);
        this.mData = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HomeSingleLayoutBinding binding = DataBindingUtil.inflate(mInflater, R.layout.home_single_layout, parent, false);
        return new HomeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeViewHolder viewHolder = (HomeViewHolder) holder;
        viewHolder.bind(mData.get(position));
        // The row is looked up again when the tap happens, so the active state is read at click
        // time rather than at bind time.
        viewHolder.binding.startStream.setOnClickListener(view -> {
            if (mData.get(position).isStreamingActive())
                callback.onStopStream(mData.get(position));
            else
                callback.onStartStream(mData.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    /**
     * Keeps a reference to the given list rather than a copy. A null list becomes an empty one, so
     * getItemCount and onBindViewHolder never see null.
     */
    void updateData(List<ContentListOutput.ContentListDetails> mData) {
        this.mData = mData;
        if (mData == null)
            this.mData = new ArrayList<>();
        notifyDataSetChanged();
    }
}
