/*
 * Holds one watch face record as read from and written to Firestore: the document ID, image and
 * binary download links, author links, tags, a counter, a creation time, a file size, and one
 * Boolean flag per feature, language, background, hour format and device. Firestore fills it
 * through the public no-arg constructor and the getter/setter pairs, whose names set the stored
 * field names. WatchfaceAdapter reads these values to fill one list row. Equality and hashing use
 * only createDate, while natural ordering uses count, largest first.
 */
package app.watchface;

import com.google.firebase.firestore.DocumentId;

import java.util.List;
import java.util.Objects;

public class Watchface implements Comparable<Watchface> {

    /**
     * Firestore writes the document's own ID here when it converts a snapshot into this class, so
     * the ID is not read from a field stored inside the document.
     */
    @DocumentId()
    private String firestoreId;

    private String id;

    private String  gifUrl, pngUrl;

    private String binUrl;

    private String author, srcLink;

    private String donateLink;

    private List<String> tagArray;

    /**
     * A sort key: compareTo puts a higher count earlier in the order, and the adapter shows it as
     * a number.
     */
    private Long count;

    /**
     * Epoch milliseconds. The adapter passes this to Calendar.setTimeInMillis for display, and
     * equals and hashCode use it as the identity key.
     */
    private Long createDate;

    /**
     * Boolean wrappers stay null when the document lacks the field. Code that unboxes them, as the
     * adapter does, needs the value present.
     */
    private Boolean active;

    private Boolean analog;

    private Boolean digital;

    private Boolean date;

    private Boolean seconds;

    private Boolean calories;

    private Boolean steps;

    private Boolean battery;

    private Boolean distance;

    private Boolean weather;

    private Boolean dayOfWeek;

    private Boolean pulse;

    private Boolean russian;

    private Boolean english;

    private Boolean spanish;

    private Boolean deutsch;

    private Boolean italian;

    private Boolean french;

    private Boolean portuguese;

    private Boolean polish;

    /**
     * When true, the adapter shows "multilingual" and skips the language flags one by one.
     */
    private Boolean all_language;

    private Boolean bg_white;

    private Boolean bg_black;

    private Boolean bg_other;

    private Boolean hour_12;

    private Boolean hour_24;

    private Boolean donate;

    private Boolean awFlag;

    private Boolean pdaFlag;

    /**
     * The adapter shows a non-null, non-zero value followed by a kilobyte label.
     */
    private Long binSize;

    /**
     * Firestore needs this empty public constructor to create an instance before it calls the
     * setters.
     */
    public Watchface() {

    }

    /**
     * These two methods read and write firestoreId, not the id field, so the "id" bean property
     * carries the Firestore document ID.
     */
    public void setId(String id) {
        firestoreId = id;
    }

    public String getId() {
        return firestoreId;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public String getPngUrl() {
        return pngUrl;
    }

    public void setPngUrl(String pngUrl) {
        this.pngUrl = pngUrl;
    }

    public String getBinUrl() {
        return binUrl;
    }

    public void setBinUrl(String binUrl) {
        this.binUrl = binUrl;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSrcLink() {
        return srcLink;
    }

    public void setSrcLink(String srcLink) {
        this.srcLink = srcLink;
    }

    public String getDonateLink() {
        return donateLink;
    }

    public void setDonateLink(String donateLink) {this.donateLink = donateLink;}

    public Boolean getDonate() {
        return donate;
    }

    public void setDonate(Boolean donate) {
        this.donate = donate;
    }

    public List<String> getTagArray() {
        return tagArray;
    }

    public void setTagArray(List<String> tagArray) {
        this.tagArray = tagArray;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Boolean getAnalog() {
        return analog;
    }

    public void setAnalog(Boolean analog) {
        this.analog = analog;
    }

    public Boolean getDigital() {
        return digital;
    }

    public void setDigital(Boolean digital) {
        this.digital = digital;
    }

    public Boolean getDate() {
        return date;
    }

    public void setDate(Boolean date) {
        this.date = date;
    }

    public Boolean getSeconds() {
        return seconds;
    }

    public void setSeconds(Boolean seconds) {
        this.seconds = seconds;
    }

    public Boolean getCalories() {
        return calories;
    }

    public void setCalories(Boolean calories) {
        this.calories = calories;
    }

    public Boolean getSteps() {
        return steps;
    }

    public void setSteps(Boolean steps) {
        this.steps = steps;
    }

    public Boolean getBattery() {
        return battery;
    }

    public void setBattery(Boolean battery) {
        this.battery = battery;
    }

    public Boolean getDistance() {
        return distance;
    }

    public void setDistance(Boolean distance) {
        this.distance = distance;
    }

    public Boolean getWeather() {
        return weather;
    }

    public void setWeather(Boolean weather) {
        this.weather = weather;
    }

    public Boolean getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(Boolean dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public Boolean getPulse() {
        return pulse;
    }

    public void setPulse(Boolean pulse) {
        this.pulse = pulse;
    }

    public Boolean getRussian() {
        return russian;
    }

    public void setRussian(Boolean russian) {
        this.russian = russian;
    }

    public Boolean getEnglish() {
        return english;
    }

    public void setEnglish(Boolean english) {
        this.english = english;
    }

    public Boolean getSpanish() {
        return spanish;
    }

    public void setSpanish(Boolean spanish) {
        this.spanish = spanish;
    }

    public Boolean getDeutsch() {
        return deutsch;
    }

    public void setDeutsch(Boolean deutsch) {
        this.deutsch = deutsch;
    }

    public Boolean getItalian() {
        return italian;
    }

    public void setItalian(Boolean italian) {
        this.italian = italian;
    }

    public Boolean getFrench() {
        return french;
    }

    public void setFrench(Boolean french) {
        this.french = french;
    }

    public Boolean getPortuguese() {
        return portuguese;
    }

    public void setPortuguese(Boolean portuguese) {
        this.portuguese = portuguese;
    }

    public Boolean getPolish() {
        return polish;
    }

    public void setPolish(Boolean polish) {
        this.polish = polish;
    }

    /**
     * The underscore names of these accessors map to the stored property names all_language,
     * bg_white, hour_12 and so on. Renaming a getter or setter changes which document field it
     * binds to.
     */
    public Boolean getAll_language() {
        return all_language;
    }

    public void setAll_language(Boolean all_language) {
        this.all_language = all_language;
    }

    public Boolean getBg_white() {
        return bg_white;
    }

    public void setBg_white(Boolean bg_white) {
        this.bg_white = bg_white;
    }

    public Boolean getBg_black() {
        return bg_black;
    }

    public void setBg_black(Boolean bg_black) {
        this.bg_black = bg_black;
    }

    public Boolean getBg_other() {
        return bg_other;
    }

    public void setBg_other(Boolean bg_other) {
        this.bg_other = bg_other;
    }

    public Boolean getHour_12() {
        return hour_12;
    }

    public void setHour_12(Boolean hour_12) {
        this.hour_12 = hour_12;
    }

    public Boolean getHour_24() {
        return hour_24;
    }

    public void setHour_24(Boolean hour_24) {
        this.hour_24 = hour_24;
    }

    public Boolean getAwFlag() {
        return awFlag;
    }

    public void setAwFlag(Boolean awFlag) {
        this.awFlag = awFlag;
    }

    public Boolean getPdaFlag() {
        return pdaFlag;
    }

    public void setPdaFlag(Boolean pdaFlag) {
        this.pdaFlag = pdaFlag;
    }

    public Long getBinSize() {
        return binSize;
    }

    public void setBinSize(Long binSize) {
        this.binSize = binSize;
    }

    /**
     * Two records with the same createDate are equal even when their IDs differ. createDate must
     * be non-null on this object, or the call throws NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || Watchface.class != obj.getClass()) return false;
        Watchface watchface = (Watchface) obj;
        return createDate.equals(watchface.createDate);
    }

    /**
     * The comparison is reversed, so sorting gives descending count. With this.count 5 and the
     * other's count 12, 12.compareTo(5) is positive and this record sorts after the other. Both
     * counts must be non-null.
     */
    @Override
    public int compareTo(Watchface watchface) {
        return watchface.getCount().compareTo(this.getCount());
    }

    /**
     * Hashes only createDate, which keeps it consistent with equals for hash-based collections.
     */
    @Override
    public int hashCode() {
        return Objects.hash(createDate);
    }

    public String getFirestoreId() {
        return firestoreId;
    }

    public void setFirestoreId(String firestoreId) {
        this.firestoreId = firestoreId;
    }
}
