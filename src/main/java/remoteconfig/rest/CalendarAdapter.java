/*
 * Converts a Calendar to and from a JSON object of six integer members: year, month, dayOfMonth,
 * hourOfDay, minute and second. write emits them in that order and writes JSON null for a null
 * calendar. read rebuilds a GregorianCalendar in the default zone, so milliseconds and the source
 * time zone are not carried across.
 */
package remoteconfig.rest;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class CalendarAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        Calendar calendar = (Calendar) value;
        if (calendar == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("year");
        out.value(calendar.get(Calendar.YEAR));
        out.name("month");
        // Calendar.MONTH is zero-based, so March is written as 2, and read hands it straight back
        // to GregorianCalendar, which uses the same base.
        out.value(calendar.get(Calendar.MONTH));
        out.name("dayOfMonth");
        out.value(calendar.get(Calendar.DAY_OF_MONTH));
        out.name("hourOfDay");
        out.value(calendar.get(Calendar.HOUR_OF_DAY));
        out.name("minute");
        out.value(calendar.get(Calendar.MINUTE));
        out.name("second");
        out.value(calendar.get(Calendar.SECOND));
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        in.beginObject();
        int year = 0;
        int month = 0;
        int dayOfMonth = 0;
        int hourOfDay = 0;
        int minute = 0;
        int second = 0;
        while (in.peek() != JsonToken.END_OBJECT) {
            String nextName = in.nextName();
            // Each value is read with nextInt before its name is checked, so every member must
            // hold an integer, even one whose name matches nothing.
            int nextInt = in.nextInt();
            if ("year".equals(nextName)) {
                year = nextInt;
            } else if ("month".equals(nextName)) {
                month = nextInt;
            } else if ("dayOfMonth".equals(nextName)) {
                dayOfMonth = nextInt;
            } else if ("hourOfDay".equals(nextName)) {
                hourOfDay = nextInt;
            } else if ("minute".equals(nextName)) {
                minute = nextInt;
            } else if ("second".equals(nextName)) {
                second = nextInt;
            }
        }
        in.endObject();
        // Members absent from the object stay 0, and the calendar is lenient by default, so a
        // dayOfMonth of 0 resolves to the last day of the previous month.
        return new GregorianCalendar(year, month, dayOfMonth, hourOfDay, minute, second);
    }
}
