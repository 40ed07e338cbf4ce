package MelnoVio;

import javax.microedition.rms.RecordStore;

/**
 * Keeps one string for each key, in a record store named after the key.
 */
public class rms_counter {

    /**
     * Returns the stored string, or "" when there is none.
     */
    public static String Get(String key) {
        try {
            // Opening with true creates an empty store for an unknown key, so a Get leaves one
            // behind.
            RecordStore store = RecordStore.openRecordStore(key, true);
            String value = "";
            if (store.getNumRecords() > 0) {
                // Only the first record is ever read. The bytes use the platform's default
                // encoding both ways.
                value = new String(store.getRecord(1));
            }
            store.closeRecordStore();
            return value;
        } catch (Exception e) {
            // Any failure reads as no value.
            return "";
        }
    }

    public static void Set(String key, String value) {
        try {
            RecordStore store = RecordStore.openRecordStore(key, true);
            byte[] data = value.getBytes();
            // Overwrites the record when there is one and adds it when there is none, so the store
            // holds a single record.
            if (store.getNumRecords() > 0) {
                store.setRecord(1, data, 0, data.length);
            } else {
                store.addRecord(data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
