/*
 * Integer ids of bindable properties and layout variables, passed to ViewDataBinding.setVariable
 * (RecyclerViewBA sets item and handler). DataBinderMapper.convertBrIdToString names them back,
 * and its cases must match these values. _all, which is 0, stands for every property at once.
 */
package com.telvetor.chaoli.forum;

/**
 * The ids of the bindable properties and layout variables that the bindings use.
 */
public class BR {
    public static final int _all = 0;
    public static final int channelId = 5;
    public static final int firstPost = 15;
    public static final int floor = 16;
    public static final int handler = 17;
    public static final int item = 19;
    public static final int replies = 29;
    public static final int signature = 31;
    public static final int startMember = 34;
    public static final int startMemberAvatarSuffix = 35;
    public static final int startMemberId = 36;
    public static final int title = 39;
    public static final int username = 41;
    public static final int viewModel = 42;
}
