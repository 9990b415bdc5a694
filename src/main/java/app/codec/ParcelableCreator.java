/*
 * Rebuilds Android parcelable value objects from a Parcel. The int code fixed at construction
 * picks one of twenty-seven numbered classes, or a fallback record class, and both methods use
 * that same code. createFromParcel gets an end position from ParcelReader.readHeader and reads
 * tagged fields until the parcel position reaches it. Each field goes into a local that starts at
 * a default, and ParcelReader.finishHeader is called before the object is built, either through
 * public field assignment or a constructor. Nested objects and typed arrays are read through each
 * class's CREATOR, so one parcel can hold a tree of these objects. The only state is the final
 * type code, and no call order is needed beyond construction.
 */
package app.codec;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The raw Parcelable.Creator form makes both methods return Object and Object[], so callers cast
 * the result, as the readParcelable calls below do. The code-to-class mapping in newArray must
 * stay aligned with the one in createFromParcel, or arrays and elements of different classes would
 * be paired.
 */
public final class ParcelableCreator implements Parcelable.Creator {
	// Selects which parcelable type this creator reads and allocates.
	public final int type;

	/**
	 * Accepts any int without checking it; every code outside 0 to 26, negatives included, falls
	 * to the default branch of both switches and so selects the Record class.
	 */
	public ParcelableCreator(final int type) {
		this.type = type;
	}

	/**
	 * Returns a new array of the class chosen by type, with every element null; Parcel array
	 * readers use such arrays before filling them. A size of zero gives an empty array, and a
	 * negative size makes Java throw NegativeArraySizeException at the allocation.
	 */
	@Override
	public final Object[] newArray(final int size) {
		// Each code here names the same class that the matching case in createFromParcel builds.
		// For example, type 10 gives Venue[size] and type 99 gives Record[size]; add a class to
		// both switches under the same code.
		switch (type) {
			case 0: return new LocationInfo[size];
			case 1: return new DoublePairParcelable[size];
			case 2: return new SevenStringParcelable[size];
			case 3: return new Label[size];
			case 4: return new NamedValue[size];
			case 5: return new Tag[size];
			case 6: return new TaggedValue[size];
			case 7: return new Flag[size];
			case 8: return new IntLongRecordParcelable[size];
			case 9: return new StringList[size];
			case 10: return new Venue[size];
			case 11: return new Metrics[size];
			case 12: return new Contact[size];
			case 13: return new Tags[size];
			case 14: return new Card[size];
			case 15: return new Profile[size];
			case 16: return new Range[size];
			case 17: return new Address[size];
			case 18: return new Schedule[size];
			case 19: return new FourteenStringParcelable[size];
			case 20: return new Item[size];
			case 21: return new Bounds[size];
			case 22: return new Summary[size];
			case 23: return new IdLabelParcelable[size];
			case 24: return new Link[size];
			case 25: return new Note[size];
			case 26: return new Entry[size];
			// Reached for every type outside 0 to 26, which matches the default branch of
			// createFromParcel that builds a Record.
			default: return new Record[size];
		}
	}

		// Each case reads tagged fields until the object's end position, skipping unknown ones.
		@Override
		public final Object createFromParcel(final Parcel parcel) {
			// Every case returns from inside its own braces, so no break is needed and no case
			// falls into the next; a new case that does not return would run on into the following
			// one. The inner braces scope the locals, which lets names like end, header and first
			// repeat across cases. The field ids start at 2 for codes 0 to 12 and the default, and
			// at 1 for codes 13 to 26.
			switch (type) {
				case 0: {
					{
						// readHeader returns the position where this object's fields end, and the
						// loop compares the parcel's current position against it. If end is not
						// past the current position, the loop body never runs and every field
						// keeps its default.
						final int end = ParcelReader.readHeader(parcel);
						// A field that never appears in the parcel keeps its starting value: 0 for
						// ints, 0.0 for doubles, false for booleans and null for strings, arrays
						// and nested objects.
						int kind = 0;
						String firstText = null;
						String secondText = null;
						String thirdText = null;
						while (parcel.dataPosition() < end) {
							// The whole int header is passed on to each ParcelReader call, but
							// only its low 16 bits choose the field.
							final int header = parcel.readInt();
							// Casting to char keeps the low 16 bits as an unsigned id, so a header
							// of 0x00200003 is dispatched as 3. If an id appears twice, the later
							// value overwrites the earlier one.
							switch ((char) header) {
								case 2:
									kind = ParcelReader.readInt(parcel, header);
									break;
								case 3:
									firstText = ParcelReader.readString(parcel, header);
									break;
								case 4:
									secondText = ParcelReader.readString(parcel, header);
									break;
								case 5:
									thirdText = ParcelReader.readString(parcel, header);
									break;
								default:
									// Ids without a case in this layout land here, including 1,
									// which has no meaning for this type, and any id above 5.
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						// Called with the same end value that readHeader returned. Each case pairs
						// exactly one readHeader with one finishHeader before it builds its
						// object, and that pairing must be kept when a case is added.
						ParcelReader.finishHeader(parcel, end);
						// Built with the no-argument constructor and then public field assignment;
						// the int read from id 2 is stored in the field named type.
						final LocationInfo locationInfo = new LocationInfo();
						locationInfo.type = kind;
						locationInfo.firstText = firstText;
						locationInfo.secondText = secondText;
						locationInfo.thirdText = thirdText;
						return locationInfo;
					}
				}
				// Two doubles: id 2 goes to minValue and id 3 to maxValue. For example, wire
				// values 1.5 at id 2 and 4.0 at id 3 give minValue 1.5 and maxValue 4.0.
				case 1: {
					{
						final int end = ParcelReader.readHeader(parcel);
						double first = 0.0D;
						double second = 0.0D;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 2:
									first = ParcelReader.readDouble(parcel, header);
									break;
								case 3:
									second = ParcelReader.readDouble(parcel, header);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						final DoublePairParcelable doublePair = new DoublePairParcelable();
						doublePair.minValue = first;
						doublePair.maxValue = second;
						return doublePair;
					}
				}
				// Seven strings at ids 2 through 8 map in order to fieldOne through fieldSeven;
				// for example, id 5 fills fieldFour.
				case 2: {
					{
						final int end = ParcelReader.readHeader(parcel);
						String first = null;
						String second = null;
						String third = null;
						String fourth = null;
						String fifth = null;
						String sixth = null;
						String seventh = null;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 2:
									first = ParcelReader.readString(parcel, header);
									break;
								case 3:
									second = ParcelReader.readString(parcel, header);
									break;
								case 4:
									third = ParcelReader.readString(parcel, header);
									break;
								case 5:
									fourth = ParcelReader.readString(parcel, header);
									break;
								case 6:
									fifth = ParcelReader.readString(parcel, header);
									break;
								case 7:
									sixth = ParcelReader.readString(parcel, header);
									break;
								case 8:
									seventh = ParcelReader.readString(parcel, header);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						final SevenStringParcelable strings = new SevenStringParcelable();
						strings.fieldOne = first;
						strings.fieldTwo = second;
						strings.fieldThree = third;
						strings.fieldFour = fourth;
						strings.fieldFive = fifth;
						strings.fieldSix = sixth;
						strings.fieldSeven = seventh;
						return strings;
					}
				}
				// An int at id 2 becomes Label.type and a string at id 3 becomes Label.text.
				case 3: {
					{
						final int end = ParcelReader.readHeader(parcel);
						int kind = 0;
						String text = null;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 2:
									kind = ParcelReader.readInt(parcel, header);
									break;
								case 3:
									text = ParcelReader.readString(parcel, header);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						final Label label = new Label();
						label.type = kind;
						label.text = text;
						return label;
					}
				}
				// Strings at ids 2 and 3 become name and value. Tag, at code 5, reads exactly the
				// same wire layout, so the bytes alone do not tell the two apart; only the
				// creator's code does.
				case 4: {
					{
						final int end = ParcelReader.readHeader(parcel);
						String name = null;
						String value = null;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 2:
									name = ParcelReader.readString(parcel, header);
									break;
								case 3:
									value = ParcelReader.readString(parcel, header);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						final NamedValue namedValue = new NamedValue();
						namedValue.name = name;
						namedValue.value = value;
						return namedValue;
					}
				}
				// Same field ids and types as NamedValue at code 4, stored into a Tag instead.
				case 5: {
					{
						final int end = ParcelReader.readHeader(parcel);
						String name = null;
						String value = null;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 2:
									name = ParcelReader.readString(parcel, header);
									break;
								case 3:
									value = ParcelReader.readString(parcel, header);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						final Tag tag = new Tag();
						tag.name = name;
						tag.value = value;
						return tag;
					}
				}
				// The int comes last here, at id 4, after the two strings at ids 2 and 3; Label
				// puts its int first at id 2.
				case 6: {
					{
						final int end = ParcelReader.readHeader(parcel);
						String tag = null;
						String value = null;
						int kind = 0;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 2:
									tag = ParcelReader.readString(parcel, header);
									break;
								case 3:
									value = ParcelReader.readString(parcel, header);
									break;
								case 4:
									kind = ParcelReader.readInt(parcel, header);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						final TaggedValue taggedValue = new TaggedValue();
						taggedValue.tag = tag;
						taggedValue.value = value;
						taggedValue.type = kind;
						return taggedValue;
					}
				}
				// The int code is at id 2 and the boolean at id 3; enabled stays false when id 3
				// is absent.
				case 7: {
					{
						final int end = ParcelReader.readHeader(parcel);
						int code = 0;
						boolean enabled = false;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 2:
									code = ParcelReader.readInt(parcel, header);
									break;
								case 3:
									enabled = ParcelReader.readBoolean(parcel, header);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						final Flag flag = new Flag();
						flag.code = code;
						flag.enabled = enabled;
						return flag;
					}
				}
				// The wire order differs from the constructor order. Id 5 carries the long and id
				// 6 carries the fourth int, while the constructor takes four ints and then the
				// long.
				case 8: {
					{
						final int end = ParcelReader.readHeader(parcel);
						int first = 0;
						int second = 0;
						int third = 0;
						int fourth = 0;
						long longValue = 0L;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 2:
									first = ParcelReader.readInt(parcel, header);
									break;
								case 3:
									second = ParcelReader.readInt(parcel, header);
									break;
								case 4:
									third = ParcelReader.readInt(parcel, header);
									break;
								case 5:
									longValue = ParcelReader.readLong(parcel, header);
									break;
								case 6:
									fourth = ParcelReader.readInt(parcel, header);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						// Traced with ids 2, 3, 4 and 6 holding 1, 2, 3, 4 and id 5 holding 9L,
						// this call is (1, 2, 3, 4, 9L). If id 6 is missing, the fourth argument
						// is 0.
						final IntLongRecordParcelable intLongRecord = new IntLongRecordParcelable(first, second, third, fourth, longValue);
						return intLongRecord;
					}
				}
				// The int at id 2 becomes type and the string array at id 3 becomes values; values
				// stays null, not empty, when id 3 is absent.
				case 9: {
					{
						final int end = ParcelReader.readHeader(parcel);
						int kind = 0;
						String[] strings = null;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 2:
									kind = ParcelReader.readInt(parcel, header);
									break;
								case 3:
									strings = ParcelReader.readStringArray(parcel, header);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						final StringList stringList = new StringList();
						stringList.type = kind;
						stringList.values = strings;
						return stringList;
					}
				}
				// The widest layout. Alongside its own scalars at ids 2 to 5 and 16 to 18, it
				// holds a Point array and nine nested objects at ids 7 to 15, each read with the
				// CREATOR of a single class. The locals are declared in a different order from the
				// ids: flag and number are declared early but sit at ids 17 and 18.
				case 10: {
					{
						final int end = ParcelReader.readHeader(parcel);
						int kind = 0;
						String firstText = null;
						String secondText = null;
						int subtype = 0;
						Point[] points = null;
						boolean flag = false;
						double number = 0.0D;
						LocationInfo locationInfo = null;
						Label label = null;
						NamedValue namedValue = null;
						TaggedValue taggedValue = null;
						Tag tag = null;
						DoublePairParcelable doublePair = null;
						Contact contact = null;
						Card card = null;
						Record record = null;
						byte[] bytes = null;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 2:
									kind = ParcelReader.readInt(parcel, header);
									break;
								case 3:
									firstText = ParcelReader.readString(parcel, header);
									break;
								case 4:
									secondText = ParcelReader.readString(parcel, header);
									break;
								case 5:
									subtype = ParcelReader.readInt(parcel, header);
									break;
								case 6:
									// readTypedArray returns an untyped result, which is cast to
									// Point[] here; Point.CREATOR comes from
									// android.graphics.Point.
									points = (Point[]) ParcelReader.readTypedArray(parcel, header, Point.CREATOR);
									break;
								case 7:
									// Each of ids 7 to 15 is read through readParcelable with one
									// class's CREATOR, and the result is cast to that same class,
									// so the CREATOR and the cast must change together.
									locationInfo = (LocationInfo) ParcelReader.readParcelable(parcel, header, LocationInfo.CREATOR);
									break;
								case 8:
									label = (Label) ParcelReader.readParcelable(parcel, header, Label.CREATOR);
									break;
								case 9:
									namedValue = (NamedValue) ParcelReader.readParcelable(parcel, header, NamedValue.CREATOR);
									break;
								case 10:
									taggedValue = (TaggedValue) ParcelReader.readParcelable(parcel, header, TaggedValue.CREATOR);
									break;
								case 11:
									tag = (Tag) ParcelReader.readParcelable(parcel, header, Tag.CREATOR);
									break;
								case 12:
									doublePair = (DoublePairParcelable) ParcelReader.readParcelable(parcel, header, DoublePairParcelable.CREATOR);
									break;
								case 13:
									contact = (Contact) ParcelReader.readParcelable(parcel, header, Contact.CREATOR);
									break;
								case 14:
									card = (Card) ParcelReader.readParcelable(parcel, header, Card.CREATOR);
									break;
								case 15:
									record = (Record) ParcelReader.readParcelable(parcel, header, Record.CREATOR);
									break;
								case 16:
									// The byte array at id 16 stays null when absent.
									bytes = ParcelReader.readByteArray(parcel, header);
									break;
								case 17:
									// The boolean flag at id 17 and the double at id 18 follow the
									// nested objects on the wire.
									flag = ParcelReader.readBoolean(parcel, header);
									break;
								case 18:
									number = ParcelReader.readDouble(parcel, header);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						// Every field is assigned, so each absent nested object leaves its Venue
						// field null.
						final Venue venue = new Venue();
						venue.type = kind;
						venue.firstText = firstText;
						venue.secondText = secondText;
						venue.subtype = subtype;
						venue.points = points;
						venue.locationInfo = locationInfo;
						venue.label = label;
						venue.namedValue = namedValue;
						venue.taggedValue = taggedValue;
						venue.tag = tag;
						venue.doublePair = doublePair;
						venue.contact = contact;
						venue.card = card;
						venue.record = record;
						venue.bytes = bytes;
						venue.flag = flag;
						venue.number = number;
						return venue;
					}
				}
				// Six ints at ids 2 to 7, a boolean at id 8 and a string at id 9 fill first
				// through sixth, flag and text.
				case 11: {
					{
						final int end = ParcelReader.readHeader(parcel);
						int first = 0;
						int second = 0;
						int third = 0;
						int fourth = 0;
						int fifth = 0;
						int sixth = 0;
						boolean flag = false;
						String text = null;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 2:
									first = ParcelReader.readInt(parcel, header);
									break;
								case 3:
									second = ParcelReader.readInt(parcel, header);
									break;
								case 4:
									third = ParcelReader.readInt(parcel, header);
									break;
								case 5:
									fourth = ParcelReader.readInt(parcel, header);
									break;
								case 6:
									fifth = ParcelReader.readInt(parcel, header);
									break;
								case 7:
									sixth = ParcelReader.readInt(parcel, header);
									break;
								case 8:
									flag = ParcelReader.readBoolean(parcel, header);
									break;
								case 9:
									text = ParcelReader.readString(parcel, header);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						final Metrics metrics = new Metrics();
						metrics.first = first;
						metrics.second = second;
						metrics.third = third;
						metrics.fourth = fourth;
						metrics.fifth = fifth;
						metrics.sixth = sixth;
						metrics.flag = flag;
						metrics.text = text;
						return metrics;
					}
				}
				// Five strings at ids 2 to 6, then two Metrics objects at ids 7 and 8. Both use
				// Metrics.CREATOR, so only the id decides which one becomes firstMetrics and which
				// becomes secondMetrics.
				case 12: {
					{
						final int end = ParcelReader.readHeader(parcel);
						String first = null;
						String second = null;
						String third = null;
						String fourth = null;
						String fifth = null;
						Metrics firstMetrics = null;
						Metrics secondMetrics = null;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 2:
									first = ParcelReader.readString(parcel, header);
									break;
								case 3:
									second = ParcelReader.readString(parcel, header);
									break;
								case 4:
									third = ParcelReader.readString(parcel, header);
									break;
								case 5:
									fourth = ParcelReader.readString(parcel, header);
									break;
								case 6:
									fifth = ParcelReader.readString(parcel, header);
									break;
								case 7:
									firstMetrics = (Metrics) ParcelReader.readParcelable(parcel, header, Metrics.CREATOR);
									break;
								case 8:
									secondMetrics = (Metrics) ParcelReader.readParcelable(parcel, header, Metrics.CREATOR);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						final Contact contact = new Contact();
						contact.first = first;
						contact.second = second;
						contact.third = third;
						contact.fourth = fourth;
						contact.fifth = fifth;
						contact.firstMetrics = firstMetrics;
						contact.secondMetrics = secondMetrics;
						return contact;
					}
				}
				// From this case on, ids start at 1. The int at id 1 and the string array at id 2
				// go to the constructor as (kind, values).
				case 13: {
					{
						final int end = ParcelReader.readHeader(parcel);
						int kind = 0;
						String[] values = null;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 1:
									kind = ParcelReader.readInt(parcel, header);
									break;
								case 2:
									values = ParcelReader.readStringArray(parcel, header);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						final Tags tags = new Tags(kind, values);
						return tags;
					}
				}
				// A nested SevenStringParcelable at id 2, strings at ids 3 and 4, then three typed
				// arrays and a string array at ids 5 to 8. Each array is cast to the element class
				// of the CREATOR it was read with.
				case 14: {
					{
						final int end = ParcelReader.readHeader(parcel);
						SevenStringParcelable details = null;
						String firstText = null;
						String secondText = null;
						Label[] labels = null;
						LocationInfo[] locations = null;
						String[] texts = null;
						StringList[] stringLists = null;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 2:
									details = (SevenStringParcelable) ParcelReader.readParcelable(parcel, header, SevenStringParcelable.CREATOR);
									break;
								case 3:
									firstText = ParcelReader.readString(parcel, header);
									break;
								case 4:
									secondText = ParcelReader.readString(parcel, header);
									break;
								case 5:
									labels = (Label[]) ParcelReader.readTypedArray(parcel, header, Label.CREATOR);
									break;
								case 6:
									locations = (LocationInfo[]) ParcelReader.readTypedArray(parcel, header, LocationInfo.CREATOR);
									break;
								case 7:
									texts = ParcelReader.readStringArray(parcel, header);
									break;
								case 8:
									stringLists = (StringList[]) ParcelReader.readTypedArray(parcel, header, StringList.CREATOR);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						final Card card = new Card();
						card.details = details;
						card.firstText = firstText;
						card.secondText = secondText;
						card.labels = labels;
						card.locations = locations;
						card.texts = texts;
						card.stringLists = stringLists;
						return card;
					}
				}
				// Fifteen fields at ids 1 to 15, mixing scalars, a byte array, a Point array and
				// nine nested objects.
				case 15: {
					{
						final int end = ParcelReader.readHeader(parcel);
						int kind = 0;
						String firstText = null;
						String secondText = null;
						byte[] bytes = null;
						Point[] points = null;
						int subtype = 0;
						Item item = null;
						IdLabelParcelable idLabel = null;
						Link link = null;
						Entry entry = null;
						Note note = null;
						Bounds bounds = null;
						Address address = null;
						Schedule schedule = null;
						FourteenStringParcelable strings = null;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 1:
									kind = ParcelReader.readInt(parcel, header);
									break;
								case 2:
									firstText = ParcelReader.readString(parcel, header);
									break;
								case 3:
									secondText = ParcelReader.readString(parcel, header);
									break;
								case 4:
									bytes = ParcelReader.readByteArray(parcel, header);
									break;
								case 5:
									points = (Point[]) ParcelReader.readTypedArray(parcel, header, Point.CREATOR);
									break;
								case 6:
									subtype = ParcelReader.readInt(parcel, header);
									break;
								case 7:
									item = (Item) ParcelReader.readParcelable(parcel, header, Item.CREATOR);
									break;
								case 8:
									idLabel = (IdLabelParcelable) ParcelReader.readParcelable(parcel, header, IdLabelParcelable.CREATOR);
									break;
								case 9:
									link = (Link) ParcelReader.readParcelable(parcel, header, Link.CREATOR);
									break;
								case 10:
									entry = (Entry) ParcelReader.readParcelable(parcel, header, Entry.CREATOR);
									break;
								case 11:
									note = (Note) ParcelReader.readParcelable(parcel, header, Note.CREATOR);
									break;
								case 12:
									bounds = (Bounds) ParcelReader.readParcelable(parcel, header, Bounds.CREATOR);
									break;
								case 13:
									address = (Address) ParcelReader.readParcelable(parcel, header, Address.CREATOR);
									break;
								case 14:
									schedule = (Schedule) ParcelReader.readParcelable(parcel, header, Schedule.CREATOR);
									break;
								case 15:
									strings = (FourteenStringParcelable) ParcelReader.readParcelable(parcel, header, FourteenStringParcelable.CREATOR);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						// The constructor arguments follow the ids exactly, with id 1 first and id
						// 15 last; reordering either side would put values into the wrong
						// parameters.
						final Profile profile = new Profile(kind, firstText, secondText, bytes, points, subtype, item, idLabel, link, entry, note, bounds, address, schedule, strings);
						return profile;
					}
				}
				// Has the same field types as Metrics, but every id is one lower: six ints at 1 to
				// 6, a boolean at 7 and a string at 8. For example, id 8 holds the boolean flag in
				// Metrics but the string text here.
				case 16: {
					{
						final int end = ParcelReader.readHeader(parcel);
						int first = 0;
						int second = 0;
						int third = 0;
						int fourth = 0;
						int fifth = 0;
						int sixth = 0;
						boolean flag = false;
						String text = null;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 1:
									first = ParcelReader.readInt(parcel, header);
									break;
								case 2:
									second = ParcelReader.readInt(parcel, header);
									break;
								case 3:
									third = ParcelReader.readInt(parcel, header);
									break;
								case 4:
									fourth = ParcelReader.readInt(parcel, header);
									break;
								case 5:
									fifth = ParcelReader.readInt(parcel, header);
									break;
								case 6:
									sixth = ParcelReader.readInt(parcel, header);
									break;
								case 7:
									flag = ParcelReader.readBoolean(parcel, header);
									break;
								case 8:
									text = ParcelReader.readString(parcel, header);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						// Arguments follow the id order from 1 to 8.
						final Range range = new Range(first, second, third, fourth, fifth, sixth, flag, text);
						return range;
					}
				}
				// Five strings at ids 1 to 5, then two Range objects at ids 6 and 7 read with the
				// same CREATOR and kept apart only by id.
				case 17: {
					{
						final int end = ParcelReader.readHeader(parcel);
						String first = null;
						String second = null;
						String third = null;
						String fourth = null;
						String fifth = null;
						Range firstRange = null;
						Range secondRange = null;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 1:
									first = ParcelReader.readString(parcel, header);
									break;
								case 2:
									second = ParcelReader.readString(parcel, header);
									break;
								case 3:
									third = ParcelReader.readString(parcel, header);
									break;
								case 4:
									fourth = ParcelReader.readString(parcel, header);
									break;
								case 5:
									fifth = ParcelReader.readString(parcel, header);
									break;
								case 6:
									firstRange = (Range) ParcelReader.readParcelable(parcel, header, Range.CREATOR);
									break;
								case 7:
									secondRange = (Range) ParcelReader.readParcelable(parcel, header, Range.CREATOR);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						final Address address = new Address(first, second, third, fourth, fifth, firstRange, secondRange);
						return address;
					}
				}
				// A nested Summary at id 1, strings at ids 2 and 3, typed arrays of
				// IdLabelParcelable, Item and Tags at ids 4, 5 and 7, and a string array at id 6.
				case 18: {
					{
						final int end = ParcelReader.readHeader(parcel);
						Summary summary = null;
						String firstText = null;
						String secondText = null;
						IdLabelParcelable[] idLabels = null;
						Item[] items = null;
						String[] texts = null;
						Tags[] tags = null;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 1:
									summary = (Summary) ParcelReader.readParcelable(parcel, header, Summary.CREATOR);
									break;
								case 2:
									firstText = ParcelReader.readString(parcel, header);
									break;
								case 3:
									secondText = ParcelReader.readString(parcel, header);
									break;
								case 4:
									idLabels = (IdLabelParcelable[]) ParcelReader.readTypedArray(parcel, header, IdLabelParcelable.CREATOR);
									break;
								case 5:
									items = (Item[]) ParcelReader.readTypedArray(parcel, header, Item.CREATOR);
									break;
								case 6:
									texts = ParcelReader.readStringArray(parcel, header);
									break;
								case 7:
									tags = (Tags[]) ParcelReader.readTypedArray(parcel, header, Tags.CREATOR);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						final Schedule schedule = new Schedule(summary, firstText, secondText, idLabels, items, texts, tags);
						return schedule;
					}
				}
				// Fourteen strings at ids 1 to 14, passed positionally to the constructor. The
				// default Record layout also carries fourteen strings, but at ids 2 to 15.
				case 19: {
					{
						final int end = ParcelReader.readHeader(parcel);
						String first = null;
						String second = null;
						String third = null;
						String fourth = null;
						String fifth = null;
						String sixth = null;
						String seventh = null;
						String eighth = null;
						String ninth = null;
						String tenth = null;
						String eleventh = null;
						String twelfth = null;
						String thirteenth = null;
						String fourteenth = null;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 1:
									first = ParcelReader.readString(parcel, header);
									break;
								case 2:
									second = ParcelReader.readString(parcel, header);
									break;
								case 3:
									third = ParcelReader.readString(parcel, header);
									break;
								case 4:
									fourth = ParcelReader.readString(parcel, header);
									break;
								case 5:
									fifth = ParcelReader.readString(parcel, header);
									break;
								case 6:
									sixth = ParcelReader.readString(parcel, header);
									break;
								case 7:
									seventh = ParcelReader.readString(parcel, header);
									break;
								case 8:
									eighth = ParcelReader.readString(parcel, header);
									break;
								case 9:
									ninth = ParcelReader.readString(parcel, header);
									break;
								case 10:
									tenth = ParcelReader.readString(parcel, header);
									break;
								case 11:
									eleventh = ParcelReader.readString(parcel, header);
									break;
								case 12:
									twelfth = ParcelReader.readString(parcel, header);
									break;
								case 13:
									thirteenth = ParcelReader.readString(parcel, header);
									break;
								case 14:
									fourteenth = ParcelReader.readString(parcel, header);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						final FourteenStringParcelable strings = new FourteenStringParcelable(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth);
						return strings;
					}
				}
				// The int kind is declared after two strings but is read from id 1, and the
				// constructor takes it first: (kind, id 2, id 3, id 4).
				case 20: {
					{
						final int end = ParcelReader.readHeader(parcel);
						String firstText = null;
						String secondText = null;
						int kind = 0;
						String thirdText = null;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 1:
									kind = ParcelReader.readInt(parcel, header);
									break;
								case 2:
									firstText = ParcelReader.readString(parcel, header);
									break;
								case 3:
									secondText = ParcelReader.readString(parcel, header);
									break;
								case 4:
									thirdText = ParcelReader.readString(parcel, header);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						final Item item = new Item(kind, firstText, secondText, thirdText);
						return item;
					}
				}
				// Doubles at ids 1 and 2, passed as (first, second); DoublePairParcelable uses the
				// same two types at ids 2 and 3.
				case 21: {
					{
						final int end = ParcelReader.readHeader(parcel);
						double first = 0.0D;
						double second = 0.0D;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 1:
									first = ParcelReader.readDouble(parcel, header);
									break;
								case 2:
									second = ParcelReader.readDouble(parcel, header);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						final Bounds bounds = new Bounds(first, second);
						return bounds;
					}
				}
				// Seven strings at ids 1 to 7, passed in that order; SevenStringParcelable has the
				// same shape at ids 2 to 8.
				case 22: {
					{
						final int end = ParcelReader.readHeader(parcel);
						String first = null;
						String second = null;
						String third = null;
						String fourth = null;
						String fifth = null;
						String sixth = null;
						String seventh = null;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 1:
									first = ParcelReader.readString(parcel, header);
									break;
								case 2:
									second = ParcelReader.readString(parcel, header);
									break;
								case 3:
									third = ParcelReader.readString(parcel, header);
									break;
								case 4:
									fourth = ParcelReader.readString(parcel, header);
									break;
								case 5:
									fifth = ParcelReader.readString(parcel, header);
									break;
								case 6:
									sixth = ParcelReader.readString(parcel, header);
									break;
								case 7:
									seventh = ParcelReader.readString(parcel, header);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						final Summary summary = new Summary(first, second, third, fourth, fifth, sixth, seventh);
						return summary;
					}
				}
				// The int is read from id 1 and the string from id 2.
				case 23: {
					{
						final int end = ParcelReader.readHeader(parcel);
						int id = 0;
						String label = null;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 1:
									id = ParcelReader.readInt(parcel, header);
									break;
								case 2:
									label = ParcelReader.readString(parcel, header);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						// The constructor takes the string before the int, the reverse of their
						// wire order: id 2 holding "a" and id 1 holding 7 give (\"a\", 7).
						final IdLabelParcelable idLabel = new IdLabelParcelable(label, id);
						return idLabel;
					}
				}
				// Strings at ids 1 and 2 passed as (first, second). Note at code 25 reads exactly
				// the same layout.
				case 24: {
					{
						final int end = ParcelReader.readHeader(parcel);
						String first = null;
						String second = null;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 1:
									first = ParcelReader.readString(parcel, header);
									break;
								case 2:
									second = ParcelReader.readString(parcel, header);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						final Link link = new Link(first, second);
						return link;
					}
				}
				// Same wire layout as Link at code 24, built into a Note instead.
				case 25: {
					{
						final int end = ParcelReader.readHeader(parcel);
						String first = null;
						String second = null;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 1:
									first = ParcelReader.readString(parcel, header);
									break;
								case 2:
									second = ParcelReader.readString(parcel, header);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						final Note note = new Note(first, second);
						return note;
					}
				}
				// Strings at ids 1 and 2, then the int at id 3.
				case 26: {
					{
						final int end = ParcelReader.readHeader(parcel);
						int kind = 0;
						String first = null;
						String second = null;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 1:
									first = ParcelReader.readString(parcel, header);
									break;
								case 2:
									second = ParcelReader.readString(parcel, header);
									break;
								case 3:
									kind = ParcelReader.readInt(parcel, header);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						// The int comes from the last id but is the first constructor argument:
						// ids 1, 2, 3 holding "x", "y", 4 give (4, "x", "y").
						final Entry entry = new Entry(kind, first, second);
						return entry;
					}
				}
				// Handles every type code not matched above, which matches the Record[] chosen by
				// newArray's default. Fourteen strings are read from ids 2 to 15.
				default: {
					{
						final int end = ParcelReader.readHeader(parcel);
						String first = null;
						String second = null;
						String third = null;
						String fourth = null;
						String fifth = null;
						String sixth = null;
						String seventh = null;
						String eighth = null;
						String ninth = null;
						String tenth = null;
						String eleventh = null;
						String twelfth = null;
						String thirteenth = null;
						String fourteenth = null;
						while (parcel.dataPosition() < end) {
							final int header = parcel.readInt();
							switch ((char) header) {
								case 2:
									first = ParcelReader.readString(parcel, header);
									break;
								case 3:
									second = ParcelReader.readString(parcel, header);
									break;
								case 4:
									third = ParcelReader.readString(parcel, header);
									break;
								case 5:
									fourth = ParcelReader.readString(parcel, header);
									break;
								case 6:
									fifth = ParcelReader.readString(parcel, header);
									break;
								case 7:
									sixth = ParcelReader.readString(parcel, header);
									break;
								case 8:
									seventh = ParcelReader.readString(parcel, header);
									break;
								case 9:
									eighth = ParcelReader.readString(parcel, header);
									break;
								case 10:
									ninth = ParcelReader.readString(parcel, header);
									break;
								case 11:
									tenth = ParcelReader.readString(parcel, header);
									break;
								case 12:
									eleventh = ParcelReader.readString(parcel, header);
									break;
								case 13:
									twelfth = ParcelReader.readString(parcel, header);
									break;
								case 14:
									thirteenth = ParcelReader.readString(parcel, header);
									break;
								case 15:
									fourteenth = ParcelReader.readString(parcel, header);
									break;
								default:
									ParcelReader.skipUnknownField(parcel, header);
									break;
							}
						}
						ParcelReader.finishHeader(parcel, end);
						// Filled by field assignment, with id n going to the (n minus 1)th field;
						// for example, id 15 fills fourteenth and id 2 fills first.
						final Record record = new Record();
						record.first = first;
						record.second = second;
						record.third = third;
						record.fourth = fourth;
						record.fifth = fifth;
						record.sixth = sixth;
						record.seventh = seventh;
						record.eighth = eighth;
						record.ninth = ninth;
						record.tenth = tenth;
						record.eleventh = eleventh;
						record.twelfth = twelfth;
						record.thirteenth = thirteenth;
						record.fourteenth = fourteenth;
						return record;
					}
				}
			}
		}
	}
