import javax.microedition.rms.RecordStore;

/**
 * Byte records in RMS, one record a store. loadData and saveData keep SmsPayment's purchase record.
 */
public final class SaveStore {

	public static byte[] loadData() {
		return read("purchase");
	}

	public static void saveData(byte[] data) {
		write("purchase", data);
	}

	/**
	 * null when the store holds no record or cannot be read.
	 */
	static byte[] read(String name) {
		try {
			final RecordStore store = RecordStore.openRecordStore(name, true);
			try {
				return store.getNumRecords() == 0 ? null : store.getRecord(1);
			} finally {
				store.closeRecordStore();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	static void write(String name, byte[] data) {
		try {
			final RecordStore store = RecordStore.openRecordStore(name, true);
			try {
				if (store.getNumRecords() == 0) {
					store.addRecord(data, 0, data.length);
				} else {
					store.setRecord(1, data, 0, data.length);
				}
			} finally {
				store.closeRecordStore();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
