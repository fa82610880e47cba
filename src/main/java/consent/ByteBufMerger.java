/*
 * Merges two reference-counted byte buffers into one without copying their bytes, and takes
 * ownership of both inputs. If both arguments are the same buffer, or the first holds no readable
 * bytes, one is released and the other returned. Otherwise the first is reused as the composite
 * when it already is one held by a single reference. If not, it is wrapped in a new direct or heap
 * composite, following the allocator's preference. The second buffer is then added as a component.
 */
package consent;

import buffer.ByteBuf;
import buffer.ByteBufAllocator;
import buffer.ByteBufFactory;
import buffer.RemoteAddressBuilder;
import media.metadata.MetadataDecoderFactory;

public final class ByteBufMerger implements MetadataDecoderFactory {
        public ByteBufMerger(float f2, float f3) {
        }

        @Override
        public ByteBuf merge(ByteBufAllocator byteBufAllocator, ByteBuf byteBuf, ByteBuf byteBuf2) {
            if (byteBuf == byteBuf2) {
                byteBuf2.release();
                return byteBuf;
            }
            if (!byteBuf.isReadable()) {
                byteBuf.release();
                return byteBuf2;
            }
            RemoteAddressBuilder compositeByteBuf = null;
            try {
                // Reusing the first buffer is limited to refCnt 1 so that a composite another
                // holder still references is never changed.
                if (byteBuf instanceof RemoteAddressBuilder && byteBuf.refCnt() == 1) {
                    compositeByteBuf = (RemoteAddressBuilder) byteBuf;
                    if (compositeByteBuf.writerIndex() != compositeByteBuf.capacity()) {
                        // Trimming capacity to writerIndex drops the unwritten tail, so the added
                        // component follows the written bytes. For example, writerIndex 100 and
                        // capacity 256 becomes capacity 100.
                        compositeByteBuf.setCapacity(compositeByteBuf.writerIndex());
                    }
                } else {
                    ByteBufFactory abstractByteBufAllocator = (ByteBufFactory) byteBufAllocator;
                    compositeByteBuf = (abstractByteBufAllocator.preferDirect ? abstractByteBufAllocator.newDirectComposite(Integer.MAX_VALUE) : abstractByteBufAllocator.newHeapComposite(Integer.MAX_VALUE)).addComponent(byteBuf);
                }
                compositeByteBuf.addComponent(byteBuf2);
                return compositeByteBuf;
            } catch (Throwable t) {
                if (byteBuf2 != null) {
                    byteBuf2.release();
                    if (compositeByteBuf != null && compositeByteBuf != byteBuf) {
                        compositeByteBuf.release();
                    }
                }
                throw t;
            }
        }

    public ByteBufMerger() {
    }
}
