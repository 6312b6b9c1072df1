package com.didi.sdk.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.business.api.ServerTimeManager;
import com.didi.sdk.business.core.assistantwindow.AssistantWindowController;
import com.didi.sdk.business.core.assistantwindow.AssistantWindowImpl;
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowProvider;
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf;
import com.didi.sdk.business.core.assistantwindow.business.OrderBoomManager;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.StateEvent;
import com.didi.sdk.business.core.carstatus.api.OnlineStateManager;
import com.didichuxing.foundation.spi.ServiceLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AssistantWindowTest {

    @Test
    public void windowFollowsTheOnlineStateThroughTheServiceLookup() {
        AssistantWindowProvider window = ServiceLoader.load(AssistantWindowProvider.class).get();
        assertTrue(window instanceof AssistantWindowImpl);
        int[] last = {-1};
        window.addListener((state, subState) -> last[0] = state);

        OnlineStateManager.getInstance().onStateEvent(StateEvent.fromEventType(1));
        assertEquals(AssistantWindowController.Listener.State.OPEN, last[0]);
        window.show();
        assertTrue(window.isShowing());

        OnlineStateManager.getInstance().onStateEvent(StateEvent.OFFLINE);
        assertEquals(AssistantWindowController.Listener.State.CLOSED, last[0]);
        assertFalse(window.isShowing());
        window.show();
        assertFalse(window.isShowing());
    }

    /** The manager works on ThreadUtils' thread: run the main looper, then wait for the answer. */
    private static Integer next(BlockingQueue<Integer> states) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        return states.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void orderBoomStateComesFromTheServerTime() throws Exception {
        BlockingQueue<Integer> states = new ArrayBlockingQueue<>(10);
        OrderBoomManager manager = new OrderBoomManager(states::add);
        ServerTimeManager.getInstance().updateServerTime(System.currentTimeMillis() + 3_600_000L);
        long now = ServerTimeManager.getInstance().getTimeInfo().getCurrentTimeInSeconds();

        manager.refreshConfig(new OrderBoomConf(600L, Collections.singletonList(
                new OrderBoomConf.BoomRange(now + 300, now + 900))));
        assertEquals(Integer.valueOf(0), next(states));

        manager.refreshConfig(new OrderBoomConf(60L, Collections.singletonList(
                new OrderBoomConf.BoomRange(now + 300, now + 900))));
        assertEquals(Integer.valueOf(-1), next(states));

        manager.refreshConfig(new OrderBoomConf(60L, Collections.singletonList(
                new OrderBoomConf.BoomRange(now - 10, now + 900))));
        assertEquals(Integer.valueOf(1), next(states));

        manager.refreshConfig(null);
        assertEquals(Integer.valueOf(-1), next(states));
    }
}
