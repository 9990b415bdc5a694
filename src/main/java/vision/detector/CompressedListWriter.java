/*
 * Serializes a sorted list of byte-string nodes, each with an int value, into a trie of 32-bit
 * ints. encodeRange works on a subrange whose nodes share a prefix of prefixLength bytes. It
 * writes a branch block when the nodes differ at the next byte, or a chain block for a run of
 * shared bytes. Child blocks are built in a separate ByteSink that is appended after the parent
 * block. Each parent refers to a child by the child's negated absolute offset, counted in ints
 * from startOffset. A value slot of -1 means no node ends at that block's prefix.
 */
package vision.detector;

import bytes.ByteSink;
import bytes.Node;

import java.util.ArrayList;

public abstract class CompressedListWriter {
    // Writes the nodes in [fromInclusive, toExclusive), sorted, as a trie of ints into buffer.
    public static void encodeRange(long startOffset, ByteSink buffer, int prefixLength, ArrayList<Node> nodes, int fromInclusive, int toExclusive, ArrayList<Integer> values) {
        // The range must be non-empty, and every node in it must be at least prefixLength bytes
        // long.
        if (fromInclusive >= toExclusive) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        for (int i = fromInclusive; i < toExclusive; i++) {
            if (nodes.get(i).getLength() < prefixLength) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }

        Node firstNode = nodes.get(fromInclusive);
        Node lastNode = nodes.get(toExclusive - 1);
        int rangeValue = -1;

        // Because the nodes are sorted, a node exactly as long as the prefix can only be first.
        // Its value fills the block's value slot, and the node is dropped from the range.
        if (prefixLength == firstNode.getLength()) {
            rangeValue = values.get(fromInclusive).intValue();
            firstNode = nodes.get(++fromInclusive);
        }

        // Sorted order means the first and last nodes differ at this byte exactly when any two
        // nodes do, so this one test chooses a branch block.
        if (firstNode.byteAt(prefixLength) != lastNode.byteAt(prefixLength)) {
            // Counts distinct next bytes. Equal bytes are adjacent in sorted order, so each change
            // adds one.
            int labelCount = 1;
            for (int i = fromInclusive + 1; i < toExclusive; i++) {
                if (nodes.get(i - 1).byteAt(prefixLength) != nodes.get(i).byteAt(prefixLength)) {
                    labelCount++;
                }
            }

            // Child blocks start right after this block, which holds 2 header ints, labelCount
            // labels and labelCount entries. For example, an 8-byte buffer, startOffset 10 and 3
            // labels give 2 + 10 + 2 + 6 = 20.
            long nextBlockOffset = buffer.size / 4L + startOffset + 2 + labelCount * 2;
            buffer.writeInt(labelCount);
            buffer.writeInt(rangeValue);

            for (int i = fromInclusive; i < toExclusive; i++) {
                byte labelByteAtThisNode = nodes.get(i).byteAt(prefixLength);
                if (i == fromInclusive || labelByteAtThisNode != nodes.get(i - 1).byteAt(prefixLength)) {
                    // Labels are stored as unsigned values from 0 to 255.
                    buffer.writeInt(labelByteAtThisNode & 0xFF);
                }
            }

            ByteSink subBlockBuffer = new ByteSink();
            // Process subtrees
            for (int i = fromInclusive; i < toExclusive; ) {
                byte labelByte = nodes.get(i).byteAt(prefixLength);

                int j = i + 1;
                while (j < toExclusive && labelByte == nodes.get(j).byteAt(prefixLength)) {
                    j++;
                }

                // A label owned by a single node that ends right after it stores that node's value
                // inline. Otherwise the entry is the negated offset of the child block about to be
                // written.
                if (i + 1 == j && prefixLength + 1 == nodes.get(i).getLength()) {
                    buffer.writeInt(values.get(i).intValue());
                } else {
                    // The offset is taken before the recursive call, while subBlockBuffer.size
                    // still marks where the child will begin.
                    buffer.writeInt((int) (nextBlockOffset + (subBlockBuffer.size / 4L)) * -1);
                    encodeRange(nextBlockOffset, subBlockBuffer, prefixLength + 1, nodes, i, j, values);
                }

                i = j;
            }

            buffer.append(subBlockBuffer);

            return;
        }

        // All nodes share the next byte, so this counts how many bytes from prefixLength the first
        // and last nodes share. By sorting, every node between them shares those bytes too.
        int commonPrefixLength = Math.min(firstNode.getLength(), lastNode.getLength());
        int actualCommonPrefixLength = 0;
        for (int i = prefixLength; i < commonPrefixLength && firstNode.byteAt(i) == lastNode.byteAt(i); i++) {
            actualCommonPrefixLength++;
        }

        // A chain block is 2 header ints, the shared bytes and one entry. For example, an empty
        // buffer, startOffset 4 and 3 shared bytes put the child at 4 + 2 + 3 + 1 = 10.
        long nextBlockOffset2 = buffer.size / 4L + startOffset + 2 + actualCommonPrefixLength + 1L;
        // The negated length marks this as a chain block, while a branch block starts with a
        // positive count.
        buffer.writeInt(-actualCommonPrefixLength);
        buffer.writeInt(rangeValue);

        for (int i = prefixLength; i < prefixLength + actualCommonPrefixLength; i++) {
            buffer.writeInt(firstNode.byteAt(i) & 0xFF);
        }

        // A single remaining node must end exactly after the shared bytes, and its value becomes
        // the entry.
        if (fromInclusive + 1 == toExclusive) { // Only one node in the range
            if (prefixLength + actualCommonPrefixLength != nodes.get(fromInclusive).getLength()) {
                throw new IllegalStateException("Check failed.");
            }
            buffer.writeInt(values.get(fromInclusive).intValue());

            return;
        }

        ByteSink subBlockBuffer = new ByteSink();
        // subBlockBuffer is still empty, so the entry is just nextBlockOffset2 negated.
        buffer.writeInt((int) (nextBlockOffset2 + (subBlockBuffer.size / 4L)) * -1);
        encodeRange(nextBlockOffset2, subBlockBuffer, prefixLength + actualCommonPrefixLength, nodes, fromInclusive, toExclusive, values);
        buffer.append(subBlockBuffer);
    }
}
