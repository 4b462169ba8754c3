/*
 * Turns the quest and the player into one byte record and back with Data streams. The format has
 * no tags or lengths, so load must read each field in exactly the order save writes it. The item
 * list is sparse: only non-zero counts are written, each as a short id and an int count.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The game save in RMS: the quest stage and counters, then the player's position, gold, stat points
 * and items as id and count pairs ended by -1.
 */
public final class SaveData {

	private static final String STORE = "game";

	public static boolean hasSave() {
		return SaveStore.read(STORE) != null;
	}

	public static void save() {
		final Player player = GameWorld.player;
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		final DataOutputStream out = new DataOutputStream(bytes);
		try {
			out.writeShort(QuestProgress.stage);
			for (int i = 0; i < QuestProgress.counters.length; i++) {
				out.writeShort(QuestProgress.counters[i]);
			}
			out.writeInt(player.getX());
			out.writeInt(player.getY());
			out.writeLong(player.gold);
			out.writeInt(player.statPoints);
			for (int id = 0; id < player.items.length; id++) {
				if (player.items[id] != 0) {
					out.writeShort(id);
					out.writeInt(player.items[id]);
				}
			}
			// Ids run 0 to 999, so a negative short can only be this end mark, which stops load's
			// loop.
			out.writeShort(-1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		SaveStore.write(STORE, bytes.toByteArray());
	}

	/**
	 * Restores the quest and GameWorld.player from the save.
	 */
	public static void load() {
		// GameWorld.player must exist first, as continueGame makes it through newGame; items
		// missing from the save keep their current counts.
		final Player player = GameWorld.player;
		final DataInputStream in = new DataInputStream(new ByteArrayInputStream(SaveStore.read(STORE)));
		try {
			QuestProgress.stage = in.readShort();
			for (int i = 0; i < QuestProgress.counters.length; i++) {
				QuestProgress.counters[i] = in.readShort();
			}
			// Java evaluates arguments left to right, so x is read before y, in the order save
			// wrote them.
			player.setPosition(in.readInt(), in.readInt());
			player.gold = in.readLong();
			player.statPoints = in.readInt();
			for (int id = in.readShort(); id >= 0; id = in.readShort()) {
				player.items[id] = in.readInt();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
