/*
 * Reads today's day, month and year once, at construction; Calendar months start at 0, so adding 1
 * turns March into 3.
 */
package helpers;

import java.util.Calendar;

// La data di oggi secondo l'orologio del dispositivo
public class DateHolder {
    public int day;
    public int month;
    public int year;

    public DateHolder() {
        Calendar oggi = Calendar.getInstance();
        day = oggi.get(Calendar.DAY_OF_MONTH);
        month = oggi.get(Calendar.MONTH) + 1;
        year = oggi.get(Calendar.YEAR);
    }
}
