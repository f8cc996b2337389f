/*
 * Resolves the app's own layouts to their generated binding classes for the data binding library.
 * A caller passes a layout id and the inflated root view. getDataBinder first declines ids that
 * are not in LAYOUT_ID_LOOKUP. It then checks the root's tag, which getLayoutId turns back into an
 * id, against the requested id. Only then does it build the matching *BindingImpl.
 * convertBrIdToString turns variable ids back into names through BR_KEYS. collectDependencies
 * names one more mapper, from the base adapters library, to be consulted alongside this one. All
 * state is static and filled once, when the class loads.
 */
package com.soldaro.muvilive;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldaro.muvilive.databinding.ActivityHomeBindingImpl;
import com.soldaro.muvilive.databinding.ActivityLoginBindingImpl;
import com.soldaro.muvilive.databinding.ActivitySplashScreenBindingImpl;
import com.soldaro.muvilive.databinding.AddStreamDialogLayoutBindingImpl;
import com.soldaro.muvilive.databinding.HomeSingleLayoutBindingImpl;
import com.soldaro.muvilive.databinding.InAppUpdatetDialogLayoutBindingImpl;
import com.soldaro.muvilive.databinding.LogoutDialogLayoutBindingImpl;
import com.soldaro.muvilive.databinding.NoDataLayoutBindingImpl;
import com.soldaro.muvilive.databinding.NoInternetLayoutBindingImpl;
import com.soldaro.muvilive.databinding.StopStreamDialogLayoutBindingImpl;
import com.soldaro.muvilive.databinding.SubscriptionDialogLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What the data binding compiler generates for the app: it maps each layout id, checked against
 * the tag of the layout's root, to its *BindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The tag of each layout's root, "layout/<name>_0", and the layout's id.
     */
    private static final HashMap<String, Integer> LAYOUT_ID_LOOKUP = new HashMap<>();

    static {
        // Each key must equal the root tag character for character, because getLayoutId looks it
        // up with equals. A tag that differs at all maps to 0 instead.
        LAYOUT_ID_LOOKUP.put("layout/activity_home_0", R.layout.activity_home);
        LAYOUT_ID_LOOKUP.put("layout/activity_login_0", R.layout.activity_login);
        LAYOUT_ID_LOOKUP.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
        LAYOUT_ID_LOOKUP.put("layout/add_stream_dialog_layout_0", R.layout.add_stream_dialog_layout);
        LAYOUT_ID_LOOKUP.put("layout/home_single_layout_0", R.layout.home_single_layout);
        LAYOUT_ID_LOOKUP.put("layout/in_app_updatet_dialog_layout_0", R.layout.in_app_updatet_dialog_layout);
        LAYOUT_ID_LOOKUP.put("layout/logout_dialog_layout_0", R.layout.logout_dialog_layout);
        LAYOUT_ID_LOOKUP.put("layout/no_data_layout_0", R.layout.no_data_layout);
        LAYOUT_ID_LOOKUP.put("layout/no_internet_layout_0", R.layout.no_internet_layout);
        LAYOUT_ID_LOOKUP.put("layout/stop_stream_dialog_layout_0", R.layout.stop_stream_dialog_layout);
        LAYOUT_ID_LOOKUP.put("layout/subscription_dialog_layout_0", R.layout.subscription_dialog_layout);
    }

    /**
     * The variable ids the bindings use, in the order of their names: message is 3, stream is 6.
     */
    private static final String[] BR_KEYS = {"_all", "errorMessage", "isEmpty", "message", "noData",
            "noInternet", "stream"};

    /**
     * For example, layoutId R.layout.activity_home with a root tagged "layout/activity_home_0"
     * passes both checks and yields a new ActivityHomeBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Layouts of the libraries are left to their own mappers.
        if (!LAYOUT_ID_LOOKUP.containsValue(layoutId)) {
            return null;
        }
        // A root tagged "layout/activity_login_0" but requested as activity_home gets back login's
        // id from getLayoutId. The ids differ, so the call throws, and the message shows the tag
        // it received, or "null".
        Object tag = view.getTag();
        if (tag == null || getLayoutId(tag.toString()) != layoutId) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        // A new layout needs both a LAYOUT_ID_LOOKUP entry and a case here. With only the entry,
        // its id passes the checks above and falls through to null.
        switch (layoutId) {
            case R.layout.activity_home:
                return new ActivityHomeBindingImpl(component, view);
            case R.layout.activity_login:
                return new ActivityLoginBindingImpl(component, view);
            case R.layout.activity_splash_screen:
                return new ActivitySplashScreenBindingImpl(component, view);
            case R.layout.add_stream_dialog_layout:
                return new AddStreamDialogLayoutBindingImpl(component, view);
            case R.layout.home_single_layout:
                return new HomeSingleLayoutBindingImpl(component, view);
            case R.layout.in_app_updatet_dialog_layout:
                return new InAppUpdatetDialogLayoutBindingImpl(component, view);
            case R.layout.logout_dialog_layout:
                return new LogoutDialogLayoutBindingImpl(component, view);
            case R.layout.no_data_layout:
                return new NoDataLayoutBindingImpl(component, view);
            case R.layout.no_internet_layout:
                return new NoInternetLayoutBindingImpl(component, view);
            case R.layout.stop_stream_dialog_layout:
                return new StopStreamDialogLayoutBindingImpl(component, view);
            case R.layout.subscription_dialog_layout:
                return new SubscriptionDialogLayoutBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout has a merge root, so there are never several root views.
        return null;
    }

    /**
     * An unknown tag gives 0, which is never a valid Android resource id, so the comparison in
     * getDataBinder fails for it.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = LAYOUT_ID_LOOKUP.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside 0 to 6 give null. For example, 6 gives "stream" and 7 gives null.
        return localId >= 0 && localId < BR_KEYS.length ? BR_KEYS[localId] : null;
    }

    /**
     * The binding adapters of databinding-adapters, such as TextViewBindingAdapter.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for its single entry. The library mapper added here supplies
        // TextViewBindingAdapter, which ActivityLoginBindingImpl calls.
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
