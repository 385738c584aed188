/*
 * Checks MsaInitImp and MsaInitDefault under Robolectric by setting MdidSdkHelper's static fields
 * before init. It then reads the shared answers list and the getters. Each callback appends
 * "oaid,vaid,aaid", so failures are expected as empty strings, while getters before any answer
 * return null.
 */
package com.zenvovel.asdk.core.msa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.zenvovel.asdk.msa.MsaInitImp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MsaInitTest {

    private final List<String> answers = new ArrayList<>();

    /**
     * Sets vaid and aaid to null exactly when oaid is null. The callback is registered before init
     * so that an answer given during init still reaches the list.
     */
    private MsaInit init(int code, String oaid) {
        MsaInit msaInit = new MsaInitImp();
        MdidSdkHelper.resultCode = code;
        MdidSdkHelper.oaid = oaid;
        MdidSdkHelper.vaid = oaid == null ? null : "v";
        MdidSdkHelper.aaid = oaid == null ? null : "a";
        msaInit.register(ids -> answers.add(ids.getOaid() + "," + ids.getVaid() + "," + ids.getAaid()));
        msaInit.init(RuntimeEnvironment.getApplication());
        return msaInit;
    }

    private static String getters(MsaInit msaInit) {
        return msaInit.getOAid() + "," + msaInit.getVAid() + "," + msaInit.getAAid();
    }

    @Test
    public void idsAnsweredAtOnce() {
        MsaInit msaInit = init(0, "o");
        assertEquals("[o,v,a]", answers.toString());
        assertEquals("o,v,a", getters(msaInit));
        // A callback added after the ids arrived is expected to be answered at once with the
        // stored oaid.
        msaInit.register(ids -> answers.add(ids.getOaid()));
        assertEquals("[o,v,a, o]", answers.toString());
    }

    @Test
    public void asynchronousAnswerBeforeFallback() {
        // Code 1008614 makes the helper hold the listener until answerPending() runs. Idling two
        // seconds then shows that the later timeout adds no second answer.
        MsaInit msaInit = init(1008614, "o");
        MdidSdkHelper.answerPending();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("[o,v,a]", answers.toString());
        assertEquals("o", msaInit.getOAid());
    }

    @Test
    public void noAsynchronousAnswerGivesEmptyIdsAfter1000Ms() {
        // Without answerPending(), nothing arrives through 999 ms; the next 1 ms reaches 1000 ms,
        // where empty ids appear.
        MsaInit msaInit = init(1008614, "o");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(0, answers.size());
        assertNull(msaInit.getOAid());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("[,,]", answers.toString());
    }

    @Test
    public void failuresGiveEmptyIdsAtOnce() {
        // The helper never answers these codes, yet each init is expected to give empty ids at
        // once, which yields four entries.
        for (int code : new int[]{1008611, 1008612, 1008613, 1008615}) {
            init(code, "o");
        }
        // Code 0 with no ids produces a null supplier, which becomes the fifth empty entry.
        init(0, null);
        assertEquals("[,,, ,,, ,,, ,,, ,,]", answers.toString());
        // With SDK_INT set to 19, even a code 0 answer carrying ids is expected to yield empty
        // ids.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
        answers.clear();
        init(0, "o");
        assertEquals("[,,]", answers.toString());
    }

    /**
     * Each callback prints as "same" and prefixes the oaid with its name, so the answers show
     * which registration was told.
     */
    private MsaCallback callback(final String name) {
        return new MsaCallback() {
            public void onSupport(MsaIds msaIds) {
                answers.add(name + msaIds.getOaid());
            }

            public String toString() {
                return "same";
            }
        };
    }

    @Test
    public void defaultWaitsForMsaCallbackAndNotifiesOnce() {
        // Here init alone must report nothing; answers come only through msaCallback, and a null
        // registration must not fail.
        MsaInitDefault msaInit = new MsaInitDefault();
        msaInit.register(callback("first:"));
        msaInit.register(callback("second:"));
        msaInit.register(null);
        msaInit.init(RuntimeEnvironment.getApplication());
        assertEquals(0, answers.size());
        assertEquals("null,null,null", getters(msaInit));

        // Only the second callback is expected to be told, once, with the first ids, while the
        // getters keep the latest values.
        msaInit.msaCallback("o", "v", "a");
        msaInit.msaCallback("o2", "v2", "a2");
        assertEquals("[second:o]", answers.toString());
        assertEquals("o2,v2,a2", getters(msaInit));
    }
}
