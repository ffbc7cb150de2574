/*
 * Models one item as plain public fields plus a list of ItemStat children and a shared Definition
 * in state. Most predicates test status or state.mode against fixed value sets, so state must be
 * assigned before any state-based check runs. copy rebuilds the stat list with new ItemStat
 * objects, and advanceBy works on such a copy so the receiver stays unchanged. The two formatters
 * render timestamp through Texts labels and return Texts.noTime when it is zero or negative.
 */
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.lcdui.Image;

public final class Item {
	public boolean dirty;
	public final boolean isStandard() {
		if (status == 14) {
			return 1>0;
		}
		return 1<0;
	}
	/**
	 * Scans the children in order and skips null entries; it stops at the first stat whose section
	 * code matches, and gives false when children is null or empty.
	 */
	public final boolean hasMatch(int code) {
		if (children != null) {
			for (int index = 0; index < children.size(); index++) {
				ItemStat o;
				if ((o = (ItemStat) children.elementAt(index)) != null) {
					if (o.section.code == code) {
						return 1>0;
					}
				}
			}
		}
		return 1<0;
	}
	public SyncVector children;
	public int lastSeenLevel;
	public Definition state;
	/**
	 * Returns a copy marked dirty, shifting each stat by delta = index - old index times a
	 * per-code step. For example, moving from index 1 to 3 gives delta 2, so a code 6 stat gains
	 * 30 and a code 16 stat gains 6; a negative delta lowers values, and codes not listed keep
	 * theirs.
	 */
	public final Item advanceBy(int index) {
		Item result;
		(result = this.copy()).dirty = true;
		int delta;
		if ((delta = index - result.index) == 0) {
			return result;
		}
		result.index = index;
		if (result.children != null) {
			for (int position = 0; position < result.children.size(); position++) {
				ItemStat o = (ItemStat) result.children.elementAt(position);
				// Each stat grows by a fixed step per level, chosen by its code.
				int code = o.section.code;
				if (code == 6 || code == 7) {
					o.page += delta * 15;
				} else if (code == 8 || code == 9 || code == 19) {
					o.page += delta * 10;
				} else if (code == 10 || code == 11 || code == 12 || code == 13 || code == 14 || code == 15
						|| code == 17 || code == 18 || code == 20) {
					o.page += delta * 5;
				} else if (code >= 21 && code <= 26) {
					o.page += delta * 150;
				} else if (code == 16) {
					o.page += delta * 3;
				}
			}
		}
		return result;
	}
	public Image icon;
	public int stage;
	public GameChar owner;
	public long offset = 0L;
	public int count;
	public int level;
	public int score;
	/**
	 * Clears timestamp only when state.mode lies outside 29..33, the range isWithinBounds accepts.
	 */
	public final void resetTimestamp() {
		if (!(this.isWithinBounds())) {
			timestamp = 0L;
		}
	}
	public int hits;
	public int status;
	// Returns the value of the stat with the given code, or -1.
	public final int findValue(int code) {
		if (children != null) {
			for (int index = 0; index < children.size(); index++) {
				ItemStat o;
				if ((o = (ItemStat) children.elementAt(index)) != null) {
					if (o.section.code == code) {
						return o.page;
					}
				}
			}
		}
		return -1;
	}
	/**
	 * Each copied ItemStat is new but keeps the same section reference, and state is shared, not
	 * copied. Fields not listed here (icon, owner, stage, offset, rank, startTime, endTime,
	 * pinned, locked, selected) keep the defaults a new Item gets.
	 */
	public final Item copy() {
		Item result = new Item();
		result.state = this.state;
		if (this.children != null) {
			result.children = new SyncVector();
			for (int index = 0; index < this.children.size(); index++) {
				ItemStat stat;
				(stat = new ItemStat()).section = ((ItemStat) this.children.elementAt(index)).section;
				stat.page = ((ItemStat) this.children.elementAt(index)).page;
				result.children.addElement(stat);
			}
		}
		result.count = this.count;
		result.depth = this.depth;
		result.level = this.level;
		result.timestamp = this.timestamp;
		result.dirty = this.dirty;
		result.hits = this.hits;
		result.index = this.index;
		result.score = this.score;
		result.kind = this.kind;
		result.lastSeenLevel = this.lastSeenLevel;
		result.mode = this.mode;
		result.status = this.status;
		result.visible = this.visible;
		return result;
	}
	public final boolean isExpired() {
		if (status == 15) {
			return 1>0;
		}
		return 1<0;
	}
	/**
	 * Matches on section.category rather than section.code, so several stats can count; gives 0
	 * when children is null.
	 */
	public final int countMatching(int category) {
		int count = 0;
		if (this.children != null) {
			for (int index = 0; index < this.children.size(); index++) {
				ItemStat o;
				if ((o = (ItemStat) this.children.elementAt(index)) != null) {
					if (o.section.category == category) {
						count++;
					}
				}
			}
		}
		return count;
	}
	public final boolean isQueued() {
		// Accepts status 2, 6, 8, 34 and every value from 16 through 29.
		if (status != 20 && status != 21 && status != 22 && status != 23 && status != 24 && status != 25 && status != 26 && status != 27 && status != 28 && status != 29 && status != 16 && status != 17 && status != 18 && status != 19 && status != 2 && status != 6 && status != 8 && status != 34) {
			return 1<0;
		}
		return 1>0;
	}
	public boolean pinned;
	/**
	 * Accepts state.mode 3, 5, 7 or 9, while isNonNull below accepts the even values 0 through 8.
	 */
	public final boolean isActive() {
		if (state.mode != 3 && state.mode != 5 && state.mode != 7 && state.mode != 9) {
			return 1<0;
		}
		return 1>0;
	}
	public boolean visible;
	public final boolean isHidden() {
		if (status == 34) {
			return 1>0;
		}
		return 1<0;
	}
	public final boolean isWithinBounds() {
		if (29 <= state.mode && state.mode <= 33) {
			return 1>0;
		}
		return 1<0;
	}
	public int mode;
	public final boolean isNonNull() {
		if (state.mode != 0 && state.mode != 2 && state.mode != 4 && state.mode != 6 && state.mode != 8) {
			return 1<0;
		}
		return 1>0;
	}
	public final boolean isAtCurrentStage() {
		// Compares the band value from stageOfTimestamp with index, so the result depends on
		// state.priority and not on timestamp.
		if (stageOfTimestamp() == index) {
			return 1>0;
		}
		return 1<0;
	}
	public int depth;
	/**
	 * Maps priority bands to fixed values; for example priority 45 falls in 40..49 and gives 12,
	 * while priority zero, a negative priority or one of 60 or more falls through to 16.
	 */
	public final int stageOfTimestamp() {
		if (state.priority > 0 && state.priority < 20) {
			return 4;
		}
		if (state.priority >= 20 && state.priority < 40) {
			return 8;
		}
		if (state.priority >= 40 && state.priority < 50) {
			return 12;
		}
		if (state.priority >= 50 && state.priority < 60) {
			return 14;
		}
		return 16;
	}
	public long startTime;
	public final String formatDate() {
		if (this.timestamp <= 0) {
			return Texts.noTime;
		}
		Calendar calendar;
		(calendar = Calendar.getInstance()).setTimeZone(TimeZone.getTimeZone("GMT+7"));
		calendar.setTime(new Date(timestamp));
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// Calendar months start at 0, hence the +1; no field is zero-padded, so minute 7 prints as
		// 7.
		int month = calendar.get(Calendar.MONTH) + 1;
		int year = calendar.get(Calendar.YEAR);
		return new StringBuffer(String.valueOf(day)).append("/").append(month).append("/").append(year).append(" ")
				.append(hour).append("h").append(minute).append("'").toString();
	}
	public final String formatDuration() {
		if (this.timestamp <= 0) {
			return Texts.noTime;
		}
		// Picks the largest unit that fits and truncates, with a month counted as 30 days; 5400
		// seconds gives 1 hour unit, and anything under 60 seconds gives an empty string.
		long seconds = timestamp / 1000L;
		if (seconds >= 2592000L) {
			return new StringBuffer(String.valueOf(seconds / 2592000L)).append(" ").append(Texts.monthUnit).toString();
		}
		if (seconds >= 604800L) {
			return new StringBuffer(String.valueOf(seconds / 604800L)).append(" ").append(Texts.weekUnit).toString();
		}
		if (seconds >= 86400L) {
			return new StringBuffer(String.valueOf(seconds / 86400L)).append(" ").append(Texts.dayUnit).toString();
		}
		if (seconds >= 3600L) {
			return new StringBuffer(String.valueOf(seconds / 3600L)).append(" ").append(Texts.hourUnit).toString();
		}
		if (seconds >= 60L) {
			return new StringBuffer(String.valueOf(seconds / 60L)).append(" ").append(Texts.minuteUnit).toString();
		}
		return "";
	}
	public int index;
	public int kind;
	public int rank;
	public long timestamp;
	public long endTime;
	public final boolean isFresh() {
		if (status != 5 && status != 3 && status != 4 && status != 39) {
			return 1<0;
		}
		return 1>0;
	}
	public boolean locked;
	public final boolean isFlagged() {
		if (state.mode == 34) {
			return 1>0;
		}
		return 1<0;
	}
	public final boolean isIdle() {
		// True when any one of the five status checks holds.
		if (!(this.isQueued()) && !(this.isStandard()) && !(this.isExpired()) && !(this.isPublished()) && !(this.isHidden())) {
			return 1<0;
		}
		return 1>0;
	}
	public boolean selected = false;
	public final boolean isBlank() {
		if (state.mode == 1) {
			return 1>0;
		}
		return 1<0;
	}
	public final boolean isPublished() {
		if (status == 32) {
			return 1>0;
		}
		return 1<0;
	}
	public final boolean isInLowRange() {
		if (state.mode >= 0 && state.mode <= 15) {
			return 1>0;
		}
		return 1<0;
	}
	public final boolean isFinished() {
		if (status != 7 && status != 9) {
			return 1<0;
		}
		return 1>0;
	}
	public Item() {
		startTime = 0L;
		// A value XORed with itself is false, so pinned and locked both start false.
		locked = pinned ^= pinned;
		rank = 0;
		endTime = 0L;
	}
}
