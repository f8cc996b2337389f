/*
 * Shows the signed-in user's list of stream contents and lets them create content, start or stop a
 * live stream for a row, log out, and update the app. Each list load starts two background
 * requests at once, one for all contents and one for the currently active streams. Each success
 * sets its own flag and calls checkContentStatus, which merges the two results once both flags are
 * set. Rows reach the adapter through the view model's home-data LiveData, which onChangeListener
 * observes. Stream start and stop come back from HomeAdapter through startStreamCallback, and the
 * stop request ends in a fresh list load.
 */
package com.soldaro.muvilive.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.soldaro.muvilive.PrefManager;
import com.soldaro.muvilive.R;
import com.soldaro.muvilive.base.BaseActivity;
import com.soldaro.muvilive.databinding.ActivityHomeBinding;
import com.soldaro.muvilive.home.dialog.AddStreamDialog;
import com.soldaro.muvilive.home.dialog.ConfirmStreamDialog;
import com.soldaro.muvilive.home.dialog.InAppUpdateDialog;
import com.soldaro.muvilive.home.dialog.LogoutDialog;
import com.soldaro.muvilive.home.dialog.StopStreamDialog;
import com.soldaro.muvilive.home.dialog.SubscriptionEndDialog;
import com.soldaro.muvilive.login.LoginActivity;
import com.soldaro.muvilive.viewModels.HomeViewModel;
import com.soldaro.muvilive.webservice.contentList.ContentListAsync;
import com.soldaro.muvilive.webservice.contentList.ContentListOutput;
import com.soldaro.muvilive.webservice.contentStatus.ContentStatusAsync;
import com.soldaro.muvilive.webservice.contentStatus.ContentStatusOutput;
import com.soldaro.muvilive.webservice.createContent.CreateContentAsync;
import com.soldaro.muvilive.webservice.createContent.CreateContentInput;
import com.soldaro.muvilive.webservice.createContent.CreateContentOutputModel;
import com.soldaro.muvilive.webservice.stopStream.StopStreamAsync;
import com.soldaro.muvilive.webservice.stopStream.StopStreamInterface;
import com.soldaro.muvilive.webservice.stopStream.StopStreamOutputModel;
import com.soldaro.muvilive.webservice.streamDetails.StreamDetailsAsync;
import com.soldaro.muvilive.webservice.streamDetails.StreamDetailsOutput;
import com.soldaro.muvilivestreamsdk.LiveCallback;
import com.soldaro.muvilivestreamsdk.base.LiveConfig;
import com.soldaro.muvilivestreamsdk.base.MuviLive;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {
    private HomeViewModel viewModel;
    private ActivityHomeBinding mBinding;
    private HomeAdapter mAdapter;
    private CreateContentAsync createContentAsync;
    private StopStreamAsync stopStreamAsync;
    private ContentListAsync contentListAsync;
    private ContentStatusAsync contentStatusAsync;
    private StreamDetailsAsync streamDetailsAsync;
    /**
     * Set by liveCallback when the live SDK fails with code 910, and read in onResume to show the
     * subscription-end dialog once the activity is back in front.
     */
    private boolean showErrorDialog;

    /**
     * Runs on each change of the view model's home data: it hands the list to the adapter, then
     * uses the adapter's resulting count to set the empty state and to hide linearLayout3 when
     * there are no rows.
     */
    private Observer<List<ContentListOutput.ContentListDetails>> onChangeListener = list -> {
        mAdapter.updateData(list);
        mBinding.setIsEmpty(mAdapter.getItemCount() == 0);
        mBinding.linearLayout3.setVisibility(mAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
    };
    /**
     * Shared by the reload buttons of the no-internet and no-data layouts. It clears both error
     * flags and hides the content layouts before a reload with the loading dialog, so the old
     * error state is not shown during the new request.
     */
    private View.OnClickListener reloadListener = (v) -> {
        mBinding.swipeToRefresh.setRefreshing(false);
        mBinding.setNoInternet(false);
        mBinding.setNoData(false);
        mBinding.linearLayout2.setVisibility(View.INVISIBLE);
        mBinding.linearLayout3.setVisibility(View.INVISIBLE);
        callContentListApi(true);
    };
    /**
     * Passes false so that callContentListApi does not also show the main loading dialog on top of
     * pullRefresh_dialog.
     */
    private SwipeRefreshLayout.OnRefreshListener swipeRefreshListener = () -> {
        pullRefresh_dialog.showDialog();
        callContentListApi(false);
    };
    private StartStreamCallback startStreamCallback = new StartStreamCallback() {
        @Override
        public void onStartStream(ContentListOutput.ContentListDetails details) {
            // Taps are ignored while a pull-to-refresh is running, as in addStream and
            // showLogoutDialog, because the rows may be about to be replaced.
            if (mBinding.swipeToRefresh.isRefreshing())
                return;
            ConfirmStreamDialog dialog = new ConfirmStreamDialog(() -> {
                // The network is checked when the user confirms, not when the dialog opens,
                // because the connection may change while the dialog is up.
                if (isNetworkAvailable()) {
                    String key = PrefManager.getInstance(HomeActivity.this)
                            .getString("key_auth_key", "");
                    // Configures the SDK with the stored auth key, which falls back to an empty
                    // string if none is saved. Content creation is turned off because the row
                    // already holds existing content and category ids that are passed to the
                    // stream below.
                    LiveConfig.init(key).setCreateContent(false);
                    MuviLive.with(HomeActivity.this)
                            .setContentCategoryId(details.getContentCategoryUuid())
                            .setContentId(details.getContentUuid())
                            .setContentName(details.getContentName())
                            .setListener(liveCallback)
                            .start();
                    Log.d("webData", "Content name:" + details.getContentName());
                    Log.d("webData", "Content category id:" + details.getContentCategoryUuid());
                    Log.d("webData", "Content uuid:" + details.getContentUuid());
                    Log.d("webData", "Content:" + details.toString());
                } else
                    showToast(getString(R.string.messagesg_no_internet_connection));
            });
            Bundle bundle = new Bundle();
            bundle.putString("extra_content_name", details.getContentName());
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "confirm-stream-dialog");
        }

        @Override
        public void onStopStream(ContentListOutput.ContentListDetails details) {
            // Stopping needs the live stream uuid that checkContentStatus copied onto the row from
            // the active-stream response.
            StopStreamDialog dialog = new StopStreamDialog(() -> {
                if (isNetworkAvailable())
                    callStopStreamApi(details.getLiveStreamUuid());
                else
                    showToast(getString(R.string.messagesg_no_internet_connection));
            });
            Bundle bundle = new Bundle();
            bundle.putString("extra_content_name", details.getContentName());
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "stop-stream-dialog");
        }
    };
    private LiveCallback liveCallback = new LiveCallback() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onFailed(int code, String message) {
            // Only failure code 910 is acted on, and only by setting a flag. The dialog is shown
            // later in onResume, after the streaming screen returns here. Other codes and
            // onSuccess do nothing.
            if (code == 910) {
                showErrorDialog = true;
            }
        }
    };
    /**
     * Both flags are reset at the start of each callContentListApi. Each is set by its own
     * request's success, so the merge in checkContentStatus runs only after both responses of the
     * same round have arrived, in whichever order they come.
     */
    private boolean isContentListApiSuccess;
    private boolean isContentStatusApiSuccess;

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared only by the dialog's callback, so each resume before then shows the
        // dialog again.
        if (showErrorDialog) {
            SubscriptionEndDialog dialog = new SubscriptionEndDialog(() -> {
                showErrorDialog = false;
            });
            dialog.show(getSupportFragmentManager(), "Subscription");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_home);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mBinding.recyclerview.setLayoutManager(mLayoutManager);
        mAdapter = new HomeAdapter(this, startStreamCallback);
        mBinding.recyclerview.setAdapter(mAdapter);
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        viewModel.getHomeData().observe(this, onChangeListener);
        mBinding.noInternetLayout.reload.setOnClickListener(reloadListener);
        mBinding.noDataLayout.reload.setOnClickListener(reloadListener);
        mBinding.swipeToRefresh.setOnRefreshListener(swipeRefreshListener);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first load and the update check run here, after onCreate has set up the binding,
        // adapter and observer that the responses use.
        callContentListApi(true);
        checkAppUpdate();
    }

    public void addStream(View view) {
        if (mBinding.swipeToRefresh.isRefreshing())
            return;
        // The dialog hands back the entered stream, which is sent together with the stored auth
        // key.
        AddStreamDialog streamDialog = new AddStreamDialog(stream ->
                callCreateContentApi(new CreateContentInput(getAuthKey(), stream)));
        streamDialog.show(getSupportFragmentManager(), "stream-dialog");
    }

    private void callContentListApi(boolean showDialog) {
        isContentListApiSuccess = false;
        isContentStatusApiSuccess = false;
        // When offline, no request is sent and both loading dialogs are dismissed. The view model
        // gets an empty list, so the observer clears the rows and the no-internet state shows
        // alone.
        if (!isNetworkAvailable()) {
            mBinding.swipeToRefresh.setRefreshing(false);
            dialog.dismissDialog();
            pullRefresh_dialog.dismissDialog();
            mBinding.setNoInternet(true);
            mBinding.setNoData(false);
            viewModel.setStreamList(new ArrayList<>());
            return;
        }
        // The main loading dialog is shown only for a blank list on a non-swipe load. With rows
        // already on screen, they stay visible during the reload.
        if (mAdapter.getItemCount() == 0 && showDialog)
            dialog.showDialog();
        contentListAsync = (ContentListAsync) new ContentListAsync(this, new ContentListAsync.ContentListCallback() {
            @Override
            public void onSuccess(ContentListOutput output) {
                // A response code of 215 ends the session through logoutFromApp, and the list is
                // not updated.
                if (output.getCode() == 215) {
                    logoutFromApp();
                } else {
                    viewModel.setStreamList(output.getStreamList());
                    mBinding.swipeToRefresh.setRefreshing(false);
                    isContentListApiSuccess = true;
                    // Only one of the two responses passes the check in checkContentStatus.
                    // Whichever request succeeds second triggers the merge.
                    checkContentStatus();
                }
            }

            @Override
            public void onFailed() {
                // When the list request fails, the no-data state is shown and every loading
                // indicator is closed. The status flag may still be set later, but the merge never
                // runs in this round because the list flag stays false.
                mBinding.swipeToRefresh.setRefreshing(false);
                dialog.dismissDialog();
                pullRefresh_dialog.dismissDialog();
                mBinding.setNoData(true);
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this);
        // Started right after the list request without waiting for it, so both run in parallel on
        // the thread-pool executor.
        callContentStatusApi();
    }

    private void callContentStatusApi() {
        // A second offline check is made here, so the no-internet state is set even when this
        // method is reached without the earlier one.
        if (!isNetworkAvailable()) {
            mBinding.setNoInternet(true);
            mBinding.setNoData(false);
            return;
        }
        contentStatusAsync = (ContentStatusAsync) new ContentStatusAsync(this, new ContentStatusAsync.ContentListCallback() {
            @Override
            public void onSuccess(ContentStatusOutput output) {
                isContentStatusApiSuccess = true;
                viewModel.setActiveList(output.getActiveList());
                checkContentStatus();
            }

            @Override
            public void onFailed() {
                // A status failure only closes the loading dialogs. The rows from the list
                // response stay on screen without their active marks.
                dialog.dismissDialog();
                pullRefresh_dialog.dismissDialog();
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this);
    }

    /**
     * Joins the active-stream list with the content list by content uuid. Each matching row is
     * marked active and gets the live stream uuid, and a new list holding every row is pushed back
     * to the view model. For example, with contents A, B and C and one active entry for B with
     * live uuid X, B is marked active with X and the new list is A, B, C.
     */
    private void checkContentStatus() {
        if (isContentListApiSuccess && isContentStatusApiSuccess) {
            dialog.dismissDialog();
            pullRefresh_dialog.dismissDialog();
            long startLoop = System.currentTimeMillis();
            List<ContentListOutput.ContentListDetails> streamList = viewModel.getHomeData().getValue();
            List<ContentStatusOutput.ContentList> activeStreamList = viewModel.getActiveList().getValue();
            List<ContentListOutput.ContentListDetails> newStreamList = new ArrayList<>();
            // If either LiveData value is null, only the dialogs are dismissed and the rows are
            // left as they are.
            if (activeStreamList != null && streamList != null) {
                for (ContentStatusOutput.ContentList activeStream : activeStreamList) {
                    // Entries or rows without a content uuid are skipped, so the equals call below
                    // never runs on null.
                    if (activeStream.getContentUuid() == null)
                        continue;
                    for (ContentListOutput.ContentListDetails stream : streamList) {
                        if (stream.getContentUuid() == null)
                            continue;
                        if (activeStream.getContentUuid().equals(stream.getContentUuid())) {
                            stream.setActiveStatus(true);
                            stream.setLiveStreamUuid(activeStream.getLiveStreamUuid());
                        }
                        // each stream goes into the list once, however many streams are active
                        if (!newStreamList.contains(stream))
                            newStreamList.add(stream);
                    }
                }
                // With an empty active list the loops add nothing, so the current list is kept as
                // it is rather than replaced with an empty one.
                if (newStreamList.size() > 0)
                    viewModel.setStreamList(newStreamList);
                long endLoop = System.currentTimeMillis();
                long timeTaken = endLoop - startLoop;
                Log.d("timeLog", String.valueOf(timeTaken));
            }
        }
    }

    private void callStreamDetailsApi(String uuid) {
        streamDetailsAsync = new StreamDetailsAsync(uuid, new StreamDetailsAsync.ContentListCallback() {
            @Override
            public void onSuccess(StreamDetailsOutput output) {

            }

            @Override
            public void onFailed() {

            }
        });
        streamDetailsAsync.execute();
    }

    private void callCreateContentApi(CreateContentInput input) {
        dialog.showDialog();
        createContentAsync = (CreateContentAsync) new CreateContentAsync(input, new CreateContentAsync.CreateContentCallback() {
            @Override
            public void onSuccess(CreateContentOutputModel model) {
                dialog.dismissDialog();
                showToast(model.getMessage());
                // The dialog is shown again before the reload because callContentListApi shows it
                // only when the adapter is empty. This keeps a spinner up while a non-empty list
                // refreshes after creation. Any other code only shows the server message.
                if (model.getCode() == 200) {
                    dialog.showDialog();
                    callContentListApi(true);
                }
            }

            @Override
            public void onFailed() {
                dialog.dismissDialog();
                showToast(getString(R.string.error_message_failed));
            }
        }).execute();
    }

    private void callStopStreamApi(String streamUuid) {
        dialog.showDialog();
        stopStreamAsync = new StopStreamAsync(HomeActivity.this, new StopStreamInterface() {
            @Override
            public void onSuccess(StopStreamOutputModel stopStreamOutputModel) {
                // The loading dialog stays up and is dismissed by the reload's merge or failure
                // path, so the spinner covers the whole stop-then-refresh sequence.
                callContentListApi(true);
            }

            @Override
            public void onFailed() {
                dialog.dismissDialog();
                showToast(getString(R.string.error_message_unable_to_top));
            }
        });
        stopStreamAsync.setData(streamUuid);
        stopStreamAsync.execute();
    }

    public void showLogoutDialog(View view) {
        if (mBinding.swipeToRefresh.isRefreshing())
            return;
        LogoutDialog dialog = new LogoutDialog(this::logoutFromApp);
        dialog.show(getSupportFragmentManager(), "logout-dialog");
    }

    /**
     * Used for both the user's logout and the 215 response code. It clears cached data and the
     * logged-in flag before opening LoginActivity, with true passed to nextActivity.
     */
    private void logoutFromApp() {
        clearCacheData();
        PrefManager.getInstance(HomeActivity.this)
                .setBoolean("key_is_logged_in", false);
        nextActivity(LoginActivity.class, true);
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled before the activity is torn down, so their callbacks do
        // not touch the binding or dialogs of a destroyed activity.
        cancelAllAsync();
        super.onDestroy();
    }

    private void cancelAllAsync() {
        if (createContentAsync != null)
            createContentAsync.cancel(true);
        if (contentListAsync != null)
            contentListAsync.cancel(true);
        if (contentStatusAsync != null)
            contentStatusAsync.cancel(true);
        if (stopStreamAsync != null)
            stopStreamAsync.cancel(true);
    }

    /**
     * The update info is fetched asynchronously. Only the UPDATE_AVAILABLE state opens the dialog,
     * and no failure listener is attached, so an error means no dialog is shown.
     */
    private void checkAppUpdate() {
        AppUpdateManager mAppUpdateManager = AppUpdateManagerFactory.create(this);
        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = mAppUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                showUpdateDialog();
            }
        });
    }

    private void showUpdateDialog() {
        InAppUpdateDialog dialog = new InAppUpdateDialog(this::goToPLayStoreForUpdate);
        dialog.show(getSupportFragmentManager(), "inAppUpdate-dialog");
    }

    private void goToPLayStoreForUpdate() {
        final String appPackageName = getPackageName();
        // Builds a market URI from this app's own package name, which is opened by whichever
        // installed app handles that scheme. If no app handles it, the exception is printed and
        // nothing else happens.
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
