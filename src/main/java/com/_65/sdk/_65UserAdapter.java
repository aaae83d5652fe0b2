/*
 * Abstract user operations a channel implements for the game, from login to exit. isSupportMethod
 * says by name which of them the channel supports.
 */
package com._65.sdk;

/**
 * The user plug-in a channel gives the game.
 */
public abstract class _65UserAdapter {
    public abstract void login();

    public abstract boolean isSupportMethod(String methodName);

    public abstract void submitExtraData(UserExtraData extraData);

    public abstract void logout();

    public abstract String get65Uid();

    public abstract void queryAntiAddiction();

    public abstract void exit();

    public abstract void switchLogin();
}
