/**
 * Holds one resource's raw data and header bytes, a DataBuffer, sprite sections, a size and a read
 * position; the constructor sizes the outer blocks array and sets enabled from static constants.
 */
public final class ResourceData {
	public ResourceData() {
		new DataBuffer();
		this.blocks = new byte[constants[0]][];
		this.enabled = constants[1] != 0;
	}

	private static int[] constants;
	public int size;
	public DataBuffer buffer = new DataBuffer();
	public byte[] data;
	public byte[] header;
	public byte[][] blocks;

	public Sprite[] sections;
	public int position;
	static {
		initConstants();
	}
	public boolean enabled;

	private static void initConstants() {
		constants = new int[2];
		constants[0] = 0x47 ^ 0x43;
		constants[1] = (0x24 ^ 0x6B) & ~(0x13 ^ 0x5C);
	}
}
