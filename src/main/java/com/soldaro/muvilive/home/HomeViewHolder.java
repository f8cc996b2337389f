/*
 * Holds one row's data binding. The field is public so the adapter can reach the start-stream
 * view, and bind puts the row's content into the layout's stream variable.
 */
package com.soldaro.muvilive.home;

import androidx.recyclerview.widget.RecyclerView;

import com.soldaro.muvilive.databinding.HomeSingleLayoutBinding;
import com.soldaro.muvilive.webservice.contentList.ContentListOutput;

class HomeViewHolder extends RecyclerView.ViewHolder {
    public HomeSingleLayoutBinding binding;

    HomeViewHolder(HomeSingleLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    void bind(ContentListOutput.ContentListDetails stream) {
        binding.setStream(stream);
    }
}
