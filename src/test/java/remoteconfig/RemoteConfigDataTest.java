/*
 * These are plain JUnit tests of the remote-config data helpers. They cover the entry-set views of
 * ArrayImmutableMap and SortedListMap, the Gson CalendarAdapter, and the TranslateModelSpec
 * builder. No Android runtime is needed.
 */
package remoteconfig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.junit.Test;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import remoteconfig.rest.ArrayImmutableMap;
import remoteconfig.rest.CalendarAdapter;
import remoteconfig.rest.ImmutableMap;
import remoteconfig.rest.SortedListMap;
import remoteconfig.rest.TranslateModelSpec;

public class RemoteConfigDataTest {

    @Test
    public void immutableMapEntrySet() {
        // The array holds key, value pairs one after another, and the count gives how many pairs
        // there are. The entry order follows the array, b before a, as toArray shows.
        ImmutableMap<String, String> map = ArrayImmutableMap.create(2, new Object[]{"b", "2", "a", "1"});
        Set<Map.Entry<String, String>> entries = map.entrySet();
        assertEquals(2, entries.size());
        assertTrue(entries.contains(new SimpleEntry<>("a", "1")));
        assertFalse(entries.contains(new SimpleEntry<>("a", "2")));
        // contains needs both the key and the value to match. Anything that is not an entry gives
        // false.
        assertFalse(entries.contains(new SimpleEntry<>("c", null)));
        assertFalse(entries.contains("a"));
        assertArrayEquals(new Object[]{new SimpleEntry<>("b", "2"), new SimpleEntry<>("a", "1")}, entries.toArray());
        Iterator<Map.Entry<String, String>> iterator = entries.iterator();
        assertEquals("b", iterator.next().getKey());
        // The map cannot be changed, so its iterator refuses remove.
        assertThrows(UnsupportedOperationException.class, iterator::remove);
        assertEquals("1", map.get("a"));
        assertEquals(0, ArrayImmutableMap.create(0, new Object[0]).entrySet().size());
    }

    @Test
    public void sortedMapEntrySet() {
        SortedListMap<String, Integer> map = new SortedListMap<>();
        Set<Map.Entry<String, Integer>> entries = map.entrySet();
        assertTrue(entries.add(new SimpleEntry<>("m", 1)));
        assertTrue(entries.add(new SimpleEntry<>("c", 2)));
        assertTrue(entries.add(new SimpleEntry<>("x", 3)));
        // Adding an entry with the same key and value returns false. A new value for a key that is
        // already there replaces the old one and returns true.
        assertFalse(entries.add(new SimpleEntry<>("c", 2)));
        assertTrue(entries.add(new SimpleEntry<>("c", 4)));
        assertEquals(3, entries.size());
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : entries) {
            keys.add(entry.getKey() + entry.getValue());
        }
        // Entries come out sorted by key, whatever order they were added in.
        assertEquals(List.of("c4", "m1", "x3"), keys);
        assertTrue(entries.contains(new SimpleEntry<>("m", 1)));
        assertFalse(entries.contains(new SimpleEntry<>("m", 2)));
        // remove leaves the entry in place unless the value matches as well.
        assertFalse(entries.remove(new SimpleEntry<>("m", 2)));
        assertTrue(entries.remove(new SimpleEntry<>("m", 1)));
        assertNull(map.get("m"));
        Iterator<Map.Entry<String, Integer>> iterator = entries.iterator();
        iterator.next();
        // The first entry, c, is removed through the iterator, which leaves x.
        iterator.remove();
        assertEquals(Integer.valueOf(3), map.get("x"));
        assertEquals(1, entries.size());
        entries.clear();
        assertTrue(map.isEmpty());
    }

    @Test
    public void calendarRoundTripAndNull() throws Exception {
        CalendarAdapter adapter = new CalendarAdapter();
        Calendar calendar = new GregorianCalendar(2024, Calendar.FEBRUARY, 29, 23, 5, 59);
        StringWriter text = new StringWriter();
        adapter.write(new JsonWriter(text), calendar);
        // month is written as Calendar's zero-based field, so February is written as 1.
        assertEquals("{\"year\":2024,\"month\":1,\"dayOfMonth\":29,\"hourOfDay\":23,\"minute\":5,\"second\":59}",
            text.toString());
        assertEquals(calendar, adapter.read(new JsonReader(new StringReader(text.toString()))));
        // Fields that are not given default to 0, and unknown names such as other are ignored. Day
        // 0 of January is read leniently, as 31 December of the year before.
        assertEquals(new GregorianCalendar(2020, 0, 0, 0, 0, 0),
            adapter.read(new JsonReader(new StringReader("{\"year\":2020,\"other\":7}"))));

        StringWriter nullText = new StringWriter();
        JsonWriter writer = new JsonWriter(nullText);
        // The writer is told to write nulls, so a null calendar comes out as the JSON literal
        // null.
        writer.setSerializeNulls(true);
        adapter.write(writer, null);
        assertEquals("null", nullText.toString());
        assertNull(adapter.read(new JsonReader(new StringReader("null"))));
    }

    @Test
    public void builtMessageStaysAsBuilt() {
        TranslateModelSpec.Builder builder = TranslateModelSpec.newBuilder();
        builder.setSourceLanguage("en");
        builder.setTargetLanguage("de");
        // Each m() call makes its own message. Setting the target language afterwards changes only
        // the message built after it.
        TranslateModelSpec first = builder.m();
        builder.setTargetLanguage("fr");
        TranslateModelSpec second = builder.m();
        assertEquals("TranslateModelSpec{zzc=3 zzd=en zze=de }", first.toString());
        assertEquals("TranslateModelSpec{zzc=3 zzd=en zze=fr }", second.toString());
        // A builder with nothing set gives 0 and empty strings.
        assertEquals("TranslateModelSpec{zzc=0 zzd= zze= }", TranslateModelSpec.newBuilder().m().toString());
    }
}
