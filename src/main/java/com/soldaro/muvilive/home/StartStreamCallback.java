/*
 * Row actions the adapter calls, with the choice made by each row's streaming-active state.
 */
package com.soldaro.muvilive.home;

import com.soldaro.muvilive.webservice.contentList.ContentListOutput;

public interface StartStreamCallback {
    void onStartStream(ContentListOutput.ContentListDetails stream);

    void onStopStream(ContentListOutput.ContentListDetails stream);
}
