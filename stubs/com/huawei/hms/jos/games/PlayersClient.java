/*
 * Stand-in for Huawei HMS (games), which no registry here serves: not the real service.
 * Only the members this project calls, plus the state a test may set.
 */
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayersClient {
    /** Open game sessions: transaction id to player id. */
    private static final Map<String, String> SESSIONS = new ConcurrentHashMap<>();
    /** Age data by player id; a player with none set is a real-named adult who has not played. */
    private static final Map<String, PlayerExtraInfo> EXTRA_INFO = new ConcurrentHashMap<>();
    /** Every event submitted, as "EVENT:transactionId". */
    public static final List<String> EVENTS = new CopyOnWriteArrayList<>();
    /** The role data saved last. */
    public static volatile AppPlayerInfo savedPlayerInfo;

    public Task<Player> getCurrentPlayer() {
        AuthAccount account = AccountAuthManager.getSignedInAccount();
        if (account == null) {
            return Task.failure(new ApiException(new Status(AccountAuthService.SIGN_IN_REQUIRED,
                    "sign in required", null)));
        }
        return Task.success(new Player(account));
    }

    public Task<String> submitPlayerEvent(String playerId, String transactionId, String eventType) {
        if ("GAMEBEGIN".equals(eventType)) {
            SESSIONS.put(transactionId, playerId);
        } else {
            SESSIONS.remove(transactionId);
        }
        EVENTS.add(eventType + ":" + transactionId);
        try {
            return Task.success(new JSONObject().put("transactionId", transactionId).toString());
        } catch (JSONException e) {
            return Task.failure(e);
        }
    }

    public Task<Void> savePlayerInfo(AppPlayerInfo info) {
        savedPlayerInfo = info;
        return Task.success(null);
    }

    public Task<PlayerExtraInfo> getPlayerExtraInfo(String transactionId) {
        String playerId = SESSIONS.get(transactionId);
        if (playerId == null) {
            return Task.failure(new ApiException(new Status(7006, "no game session", null)));
        }
        PlayerExtraInfo info = EXTRA_INFO.get(playerId);
        return Task.success(info != null ? info : new PlayerExtraInfo(true, true, 0));
    }

    public static void setPlayerExtraInfo(String playerId, PlayerExtraInfo info) {
        EXTRA_INFO.put(playerId, info);
    }
}
