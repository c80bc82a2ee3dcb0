/*
 * Calls ServiceLocator.initialize twice, then resolves every definition in Koin's root scope by
 * its primary type. A lookup that gives null fails, with that definition's text as the message. A
 * lower bound on the count catches a graph built with whole modules left out. Two lookups of
 * SessionStore must return one and the same instance.
 */
package uno.intersoft.parkplaza.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextKt;
import org.koin.core.definition.BeanDefinition;
import org.robolectric.RobolectricTestRunner;

import kotlin.jvm.internal.Reflection;
import uno.intersoft.parkplaza.ServiceLocator;
import uno.intersoft.parkplaza.domain.usecase.CountryUseCase;
import uno.intersoft.parkplaza.network.socket.SessionStore;

@RunWith(RobolectricTestRunner.class)
public class KoinGraphTest {

    @After
    public void stopKoin() {
        GlobalContextKt.stopKoin();
    }

    @Test
    public void everyRegisteredDefinitionResolves() {
        ServiceLocator.initialize();
        // Called before every view-model lookup: a second call loads nothing twice.
        ServiceLocator.initialize();
        Koin koin = GlobalContext.get().getKoin();

        int count = 0;
        for (BeanDefinition<?> definition : koin.getRootScope().getBeanRegistry().getAllDefinitions()) {
            // The definition's own text is the failure message, so it names the one that failed.
            assertNotNull(definition.toString(), koin.get(definition.getPrimaryType(), null, null));
            count++;
        }
        // At least 24 definitions must be present, so a graph missing modules fails even when
        // every remaining lookup works.
        assertTrue("definitions: " + count, count >= 24);
        assertNotNull(koin.get(Reflection.getOrCreateKotlinClass(CountryUseCase.class), null, null));
        // Both lookups return the same object, so SessionStore is shared rather than built anew
        // for each request.
        assertSame(koin.get(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null),
                koin.get(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null));
    }
}
