package com.peltelin.driver.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.home.component.mainview.widgets.header.CasperRenderManagerInitializer;
import com.peltelin.driver.home.component.mainview.widgets.header.CasperToggleInitializer;
import com.peltelin.driver.home.component.mainview.widgets.header.MainScopeInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.ContinuationInterceptor;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

@RunWith(RobolectricTestRunner.class)
public class HomeHeaderInitializersTest {

    @Test
    public void headerGetsARenderManagerALiveToggleAndAMainScope() {
        Context context = RuntimeEnvironment.getApplication();
        CasperRenderManagerInitializer render = new CasperRenderManagerInitializer(context);
        assertSame(context, render.invoke().getContext());
        assertNotSame(render.invoke(), render.invoke());

        String key = "hh_driver_homepage_jingang_card_url";
        Apollo.setToggle(key, true, null);
        assertTrue(CasperToggleInitializer.INSTANCE.invoke().allow());
        Apollo.setToggle(key, false, null);
        assertFalse(CasperToggleInitializer.INSTANCE.invoke().allow());

        CoroutineScope scope = MainScopeInitializer.INSTANCE.invoke();
        assertSame(Dispatchers.getMain(), scope.getCoroutineContext().get(ContinuationInterceptor.Key));
        CoroutineScopeKt.cancel(scope, null);
        assertFalse(CoroutineScopeKt.isActive(scope));
    }
}
