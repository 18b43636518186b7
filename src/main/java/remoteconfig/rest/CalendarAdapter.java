package remoteconfig.rest;

import remoteconfig.rest.n5;
import remoteconfig.rest.p5;
import remoteconfig.rest.r5;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class CalendarAdapter extends TypeAdapter {
    @Override
    public final void write(r5 out, Object value) throws IOException {
        Calendar calendar = (Calendar) value;
        if (calendar == null) {
            out.l();
            return;
        }
        out.o();
        out.p();
        out.f(3);
        out.r.write("{");
        out.e("year");
        out.c(calendar.get(1));
        out.e("month");
        out.c(calendar.get(2));
        out.e("dayOfMonth");
        out.c(calendar.get(5));
        out.e("hourOfDay");
        out.c(calendar.get(11));
        out.e("minute");
        out.c(calendar.get(12));
        out.e("second");
        out.c(calendar.get(13));
        out.b(3, 5, "}");
    }

    @Override
    public final Object read(n5 in) {
        if (in.n() == p5.NULL) {
            in.s();
            return null;
        }
        in.i();
        int year = 0;
        int month = 0;
        int dayOfMonth = 0;
        int hourOfDay = 0;
        int minute = 0;
        int second = 0;
        while (in.n() != p5.END_OBJECT) {
            String nextName = in.o();
            int nextInt = in.y();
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
        in.j();
        return new GregorianCalendar(year, month, dayOfMonth, hourOfDay, minute, second);
    }
}
