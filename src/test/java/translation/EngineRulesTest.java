/*
 * Checks the language identification and translation wrappers against fakes of their native
 * layers. Identification runs through IdentifyTask with a Native subclass that returns a set tag
 * or throws, and each run is checked both by what the native call received and by the newest event
 * in the shared log. The translation checks cover model names, the shortcut taken when source and
 * target match, how an unloaded native translator fails, and the events TranslationLogger appends
 * to a translator. Tasks are run with call() on the test thread.
 */
package translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.SystemClock;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.languageid.LanguageIdentifierImpl;
import com.google.mlkit.nl.languageid.internal.LanguageIdentificationJni;
import com.google.mlkit.nl.translate.TranslatorImpl;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import g.j.b.b.i.l.f_2;
import g.j.b.b.i.l.m7;
import g.j.b.b.i.l.x0;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.nl.translate.internal.TranslationEventLogger;

import java.nio.charset.StandardCharsets;

import langid.IdentifyTask;
import langid.ThresholdOptions;
import remoteconfig.rest.EventSink;
import translate.LanguagePair;
import translate.TranslateTask;
import translate.TranslationLogger;
import translate.TranslatorModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EngineRulesTest {
    /**
     * Passed to both the fake native layer and the identifier factory; logged() reads its newest
     * entry.
     */
    private final x0 log = new x0();

    /** Answers with {@code answer}, or throws {@code failure}, and keeps what it was given. */
    private class Native extends LanguageIdentificationJni {
        /**
         * Tag returned by default; tests set it to null to reach the no-label path.
         */
        String answer = "ru";
        RuntimeException failure;
        String text;
        float confidence;

        Native() {
            super(null, log);
            h.set(1);
        }

        @Override
        public String nativeIdentifyLanguage(long handle, byte[] text, float confidence) {
            // The failure is thrown before text and confidence are recorded, so a failing call
            // leaves the values from the previous call.
            if (failure != null) {
                throw failure;
            }
            // Decoded back from the UTF-8 bytes, so its length counts the characters that reached
            // the native call.
            this.text = new String(text, StandardCharsets.UTF_8);
            this.confidence = confidence;
            return answer;
        }
    }

    /**
     * A null threshold goes into ThresholdOptions as is, which lets the test see the default the
     * identifier falls back to.
     */
    private Object identify(Native jni, Float threshold, String text) {
        LanguageIdentifierImpl identifier = new LanguageIdentifierImpl.Factory(log, jni, new ExecutorSelector()).create(new ThresholdOptions(threshold, null, null));
        return new IdentifyTask(identifier, jni, text, true).call();
    }

    /**
     * Returns only the newest event, so each assertion on it refers to the identify call just
     * before.
     */
    private m7 logged() {
        return log.b.get(log.b.size() - 1).event;
    }

    @Test
    public void identificationPassesTheThresholdAndTheFirst200Characters() {
        Native jni = new Native();
        // Of 250 characters in, 200 reach the native call; with no threshold set the native side
        // receives 0.5, while the logged options keep the threshold null.
        assertEquals("ru", identify(jni, null, "x".repeat(250)));
        assertEquals(0.5f, jni.confidence, 0f);
        assertEquals(200, jni.text.length());
        assertNull(logged().options.threshold);
        assertEquals("ru", logged().result.label.tag);
        // A set threshold reaches both the native call and the log unchanged, and text under 200
        // characters is not cut.
        identify(jni, 0.8f, "short");
        assertEquals(0.8f, jni.confidence, 0f);
        assertEquals(0.8f, logged().options.threshold, 0f);
        assertEquals("short", jni.text);
    }

    @Test
    public void identificationLogsANullTagWithNoLabelAndAFailureAsUnknownError() {
        Native jni = new Native();
        // A null tag is returned as null and logged with no label, yet it counts as NO_ERROR
        // rather than as a failure.
        jni.answer = null;
        assertNull(identify(jni, null, "text"));
        assertNull(logged().result.label);
        assertEquals(f_2.NO_ERROR, logged().record.error);
        // The native exception is rethrown as the same instance, after an UNKNOWN_ERROR event with
        // no label has been logged.
        jni.failure = new IllegalStateException("native");
        try {
            identify(jni, null, "text");
            fail();
        } catch (IllegalStateException e) {
            assertSame(jni.failure, e);
        }
        assertEquals(f_2.UNKNOWN_ERROR, logged().record.error);
        assertNull(logged().result.label);
    }

    @Test
    public void modelNamesTakeTheLegacyHebrewCode() {
        // The expected names map he to the legacy iw code and keep id as given; equality is by
        // value, so a distinct String instance still matches.
        assertEquals("COM.GOOGLE.BASE_TRANSLATE:en_iw", new TranslatorModel("he", null).b());
        assertEquals(new TranslatorModel("iw", null).b(), new TranslatorModel("he", null).b());
        assertEquals("COM.GOOGLE.BASE_TRANSLATE:en_id", new TranslatorModel("id", null).b());
        assertEquals(new TranslatorModel("he", null), new TranslatorModel(new String("he"), null));
    }

    private TranslateJni unloaded(String source, String target) {
        // The factory gets nulls throughout, so the translator it returns has no native library
        // loaded.
        return new TranslateJni.Factory(null, null, null).create(new LanguagePair(source, target, null, null));
    }

    @Test
    public void translationSkipsEqualLanguagesAndWrapsNativeFailuresWithCode2() throws Exception {
        // Equal source and target return the input without reaching the native side, so even the
        // unloaded translator succeeds.
        assertEquals("текст", new TranslateTask(unloaded("ru", "ru"), "текст").call());
        try {
            // Different languages reach the unloaded native side, and its failure arrives wrapped
            // in an MlKitException with code 2.
            new TranslateTask(unloaded("ru", "en"), "текст").call();
            fail();
        } catch (MlKitException e) {
            assertEquals(2, e.getErrorCode());
            assertTrue(e.getCause() instanceof TranslateJni.b);
        }
    }

    @Test
    public void translationLogHoldsLengthsLatencyStatusAndNativeCodes() {
        TranslatorImpl translator = new TranslatorImpl.Factory(null, new TranslateJni.Factory(null, null, null), new TranslationEventLogger.Factory(new EventSink("translate")), null, new ExecutorSelector(), null, null)
                .create(new LanguagePair("ru", "en", null, null));
        // Started 350 ms in the past, so the 350 in each expected stats string is this offset.
        long start = SystemClock.elapsedRealtime() - 350;
        // All three loggers feed the same translator, so its event list holds one success and then
        // two failures, in call order.
        new TranslationLogger(translator, "abc", true, start).onComplete(Tasks.forResult("abcde"));
        new TranslationLogger(translator, "abc", false, start).onComplete(Tasks.forException(new MlKitException("x", 2, new TranslateJni.b(5))));
        new TranslationLogger(translator, "abc", false, start).onComplete(Tasks.forException(new MlKitException("x", 2, new TranslateJni.c(7))));
        // The expected strings come from each event's toString; the 5 and 7 given to the two
        // exception causes reappear in the second and third events.
        assertEquals("TranslateEvent{zzc=7 zzd=TranslateStats{zzc=7 zzd=350 zze=0 zzf=true } zze=3 zzf=5 zzg=0 zzh=0 }", translator.s.events.get(0).toString());
        assertEquals("TranslateEvent{zzc=23 zzd=TranslateStats{zzc=7 zzd=350 zze=1 zzf=false } zze=3 zzf=-1 zzg=0 zzh=5 }", translator.s.events.get(1).toString());
        assertEquals("TranslateEvent{zzc=15 zzd=TranslateStats{zzc=7 zzd=350 zze=1 zzf=false } zze=3 zzf=-1 zzg=7 zzh=0 }", translator.s.events.get(2).toString());
    }
}
