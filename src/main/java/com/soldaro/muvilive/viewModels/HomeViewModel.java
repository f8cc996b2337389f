package com.soldaro.muvilive.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.soldaro.muvilive.webservice.contentList.ContentListOutput.ContentListDetails;
import com.soldaro.muvilive.webservice.contentStatus.ContentStatusOutput.ContentList;

import java.util.List;

/**
 * <p>
 * HomeViewModel ViewModel to save the data list from the webservices,
 * between activity or fragment destroy
 * </p>
 */
public class HomeViewModel extends ViewModel {

    /**
     * Both holders are created lazily by their getters, never in a constructor.
     */
    private MutableLiveData<List<ContentListDetails>> streamList;
    private MutableLiveData<List<ContentList>> activeList;

    public LiveData<List<ContentListDetails>> getHomeData() {
        if (streamList == null) {
            streamList = new MutableLiveData<>();
        }
        return streamList;
    }

    public LiveData<List<ContentList>> getActiveList() {
        if (activeList == null) {
            activeList = new MutableLiveData<>();
        }
        return activeList;
    }

    public void setStreamList(List<ContentListDetails> streamList) {
        // Creates streamList on first use so setValue below always has a holder.
        getHomeData();
        this.streamList.setValue(streamList);
    }

    public void setActiveList(List<ContentList> activeList) {
        // Creates activeList on first use so setValue below always has a holder.
        getActiveList();
        this.activeList.setValue(activeList);
    }
}
