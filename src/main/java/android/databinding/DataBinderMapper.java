/*
 * Connects the data-binding library to this app's layouts. getLayoutId turns a root view's tag
 * into a layout id, and getDataBinder turns that id and the inflated view into the layout's
 * binding class. convertBrIdToString gives the name of a BR id. All three must list the same
 * layouts and the same BR ids as BR. A layout that is left out here gets no binding, because
 * getDataBinder returns null for it.
 */
package android.databinding;

import com.telvetor.chaoli.forum.R;
import com.telvetor.chaoli.forum.databinding.*;

/**
 * Maps each data-binding layout of the app to its binding class.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 14;

    public DataBinderMapper() {
    }

    /**
     * Compares layoutId with each known layout in turn and calls the matching binding's bind on
     * the single root view. Any other id, including the 0 that getLayoutId returns for an unknown
     * tag, gives null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        if (layoutId == R.layout.activity_settings) return ActivitySettingsBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.activity_sign_up) return ActivitySignUpBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.conversation_view) return ConversationViewBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.history_divider) return HistoryDividerBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.history_item) return HistoryItemBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.history_space) return HistorySpaceBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.homepage_history) return HomepageHistoryBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.navigation_header) return NavigationHeaderBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.post_action) return PostActionBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.post_view_delete) return PostViewDeleteBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.question_item_cb) return QuestionItemCbBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.question_item_et) return QuestionItemEtBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.question_item_rb) return QuestionItemRbBinding.bind(view, bindingComponent);
        return null;
    }

    /**
     * Always returns null, so none of these layouts is bound from several root views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        return null;
    }

    /**
     * Root tags have the form layout/<name>_0, so "layout/post_action_0" gives
     * R.layout.post_action. A null tag or a tag not listed gives 0, which no layout in
     * getDataBinder matches.
     */
    int getLayoutId(String tag) {
        if (tag == null) return 0;
        switch (tag) {
            case "layout/activity_settings_0": return R.layout.activity_settings;
            case "layout/activity_sign_up_0": return R.layout.activity_sign_up;
            case "layout/conversation_view_0": return R.layout.conversation_view;
            case "layout/history_divider_0": return R.layout.history_divider;
            case "layout/history_item_0": return R.layout.history_item;
            case "layout/history_space_0": return R.layout.history_space;
            case "layout/homepage_history_0": return R.layout.homepage_history;
            case "layout/navigation_header_0": return R.layout.navigation_header;
            case "layout/post_action_0": return R.layout.post_action;
            case "layout/post_view_delete_0": return R.layout.post_view_delete;
            case "layout/question_item_cb_0": return R.layout.question_item_cb;
            case "layout/question_item_et_0": return R.layout.question_item_et;
            case "layout/question_item_rb_0": return R.layout.question_item_rb;
        }
        return 0;
    }

    /**
     * Each case mirrors a constant of BR, such as 19 for item. An id that BR lacks gives null.
     */
    String convertBrIdToString(int id) {
        switch (id) {
            case 0: return "_all";
            case 5: return "channelId";
            case 15: return "firstPost";
            case 16: return "floor";
            case 17: return "handler";
            case 19: return "item";
            case 29: return "replies";
            case 31: return "signature";
            case 34: return "startMember";
            case 35: return "startMemberAvatarSuffix";
            case 36: return "startMemberId";
            case 39: return "title";
            case 41: return "username";
            case 42: return "viewModel";
        }
        return null;
    }
}
