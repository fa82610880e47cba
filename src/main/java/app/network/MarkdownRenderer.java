/*
 * Gathers many unrelated callback and helper roles in one class that keeps a single untyped holder
 * and casts it to whatever each role needs: an inflating input buffer for byte reads and
 * checksums, a content resolver, a string to match, a markdown engine, a context provider, an
 * input stream, a feedback activity, a handshake state object or a pager accessibility object. The
 * Context constructor builds the markdown pipeline and stores the engine in holder for render and
 * setSpannedText. Static helpers name and fill files in a cache directory. A method works only
 * when holder has the type it casts to.
 */
package app.network;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.c1_2;
import androidx.core.view.o3_2;
import androidx.viewpager2.widget.ViewPager2;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

import app.credential.ParcelFileDescriptorAdapter;

import addon.AddonPlugin;

import provider.ContextProvider;

import colors.ColorScheme;
import colors.ColorSchemePlugin;

import com.airbnb.lottie.network.FileExtension;
import com.google.common.base.Optional;
import com.welnedor.feedbacklib.activity.FeedbackActivity;
import com.welnedor.markdown.R;

import config.MarkdownConfiguration;

import app.bridge.MultiDelegate;

import drawable.NoOpDrawableLoader;

import emoji.EmojiCallback;
import emoji.EmojiMetadata;

import extension.ExtensionPlugin;

import feedback.ImagePickCallback;

import app.fetcher.ContentStreamFetcher;
import app.fetcher.UriFetcherFactory;

import app.support.AppHelper;

import highlight.SimpleHighlighter;

import image.ImagePlugin;

import app.convert.ConverterHub;

import io.grpc.alts.internal.HandshakerResp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

import app.loader.LoaderFactory;
import app.loader.MultiLoaderFactory;
import app.loader.UriStreamLoader;
import loader.SpanFactoryBuilder;

import markdown.BlockHandler;
import markdown.ConfigurationBuilder;
import markdown.MarkdownBuilder;
import markdown.MarkdownEngine;
import app.spans.MarkdownRenderContext;
import markdown.PluginRegistry;
import markdown.RenderContextFactory;
import app.spans.SpanRange;
import app.spans.SpanStringBuilder;
import markdown.SpannableTextBuilder;
import app.spans.TextViewRenderer;

import io.grpc.stub.StreamObserver;

import pager.PagerAccessibility;

import org.commonmark.parser.Parser;

import spacing.SpacingPlugin;

import org.commonmark.node.Node;

import app.markdown.table.TableRenderer;
import app.markdown.table.TableStyle;

import transport.TextUtils2;

import theme.BasePlugin;
import theme.MarkdownTheme;
import theme.ThemeBuilder;

import transport.InflatingBuffer;
import io.grpc.internal.StreamListener.MessageProducer;

import units.DpConverter;

import app.dispatch.HeaderStore;

public class MarkdownRenderer implements c1_2, EmojiCallback, AccessibilityViewCommand, LoaderFactory, UriFetcherFactory,
        ImagePickCallback, StreamObserver, MessageProducer {

    /**
     * Chunk size used by updateChecksum when it reads from the source after the buffered input
     * runs out, so each call allocates at most this many bytes.
     */
    public static final int BYTES_PER_READ = 512;

    /**
     * Name of the folder under the app's cache directory that getCacheParentDirectory creates and
     * writeToCache writes into.
     */
    private static final String CACHE_SUBDIR = "lottie_network_cache";

    /**
     * Shared by every role, and each method casts it to its own type, so one instance serves only
     * one role; next clears it after its first call.
     */
    public Object holder;

    public MarkdownRenderer(Object holder) {
        this.holder = holder;
    }

    /**
     * Feeds byteCount bytes into the checksum, taking them first from the unread part of the
     * buffered input and then from the source in chunks of BYTES_PER_READ. With 3 buffered bytes
     * and a byteCount of 10, the 3 buffered bytes are hashed and inputStart advances by 3, then 7
     * bytes are read from the source in one chunk. In every case bytesConsumed grows by the full
     * 10.
     */
    public static void updateChecksum(MarkdownRenderer mdRenderer, int byteCount) {

        /* update checksum */

        final InflatingBuffer in = (InflatingBuffer) mdRenderer.holder;
        int remaining = byteCount;
        int len = in.inputEnd - in.inputStart;
        if (len > 0) { // still left bytes in buffer
            len = Math.min(len, byteCount);
            in.crc.update(in.input, in.inputStart, len);
            in.inputStart += len;
            remaining -= len;
        }
        final int bytesPerRead = BYTES_PER_READ;
        if (remaining > 0) {
            byte[] buffer = new byte[bytesPerRead];
            int offset = 0;
            while (offset < remaining) {
                len = Math.min(remaining - offset, bytesPerRead);
                in.source.readBytes(buffer, 0, len);
                in.crc.update(buffer, 0, len);
                offset += len;
            }
        }
        in.bytesConsumed += byteCount;

    }

    public static String cacheFileName(String fullUrl, FileExtension extension, boolean isTemp) {
        String extensionWithDot = isTemp ? extension.tempExtension() : extension.extension;
        String wrappedUrl = fullUrl.replaceAll("\\W+", "");
        int maxLength = 242 - extensionWithDot.length();
        if (wrappedUrl.length() > maxLength) {
            String hashedUrl;
            try {
                MessageDigest instance = MessageDigest.getInstance("MD5");
                byte[] digest = instance.digest(wrappedUrl.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // %02x gives two lowercase hex digits per byte, with a leading zero below 16;
                    // a negative byte prints as its low eight bits, so -1 becomes "ff".
                    sb.append(String.format("%02x", b));
                }
                hashedUrl = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                hashedUrl = wrappedUrl.substring(0, maxLength);
            }
            wrappedUrl = hashedUrl;
        }
        return "lottie_cache_" + wrappedUrl + extensionWithDot;
    }

    @Override
    public void a(int value) {

    }

    @Override
    public void b(int value, float amount) {

    }

    @Override
    public final ContentStreamFetcher createFetcher(Uri uri) {
        // Reads the given Uri through the content resolver kept in holder.
        return new ContentStreamFetcher((ContentResolver) holder, uri);
    }

    @Override
    public final boolean handleMatch(CharSequence content, int start, int end, EmojiMetadata result) {
        // When the matched range equals the held string, bit 4 is set on the result state, its low
        // two bits are kept and all higher bits are dropped: state 9 (binary 1001) becomes 1 | 4 =
        // 5. The method returns false on that match and true for any other range.
        if (TextUtils.equals(content.subSequence(start, end), ((String) holder))) {
            // keep the low two bits and mark the match as excluded
            result.state = result.state & 3 | 4;
            return false;
        } else
            return true;
    }

    @Override
    public void e(int value) {

    }

    // ----- Markdown  -----

    public final void setSpannedText(TextView view, CharSequence text) {
        // Only Spanned text goes through the engine's plugins: each gets beforeSetText, then the
        // text is set with the engine's buffer type, then each gets afterSetText. Plain text skips
        // every plugin hook.
        if (text instanceof Spanned) {
            MarkdownEngine shell = ((MarkdownEngine) holder);
            Spanned textSpanned = (Spanned) text;

            for (TextViewRenderer plugin : shell.plugins) {
                plugin.beforeSetText(view, textSpanned);
            }

            view.setText(textSpanned, shell.bufferType);

            for (TextViewRenderer plugin : shell.plugins) {
                plugin.afterSetText(view);
            }

        } else {
            view.setText(text);
        }
    }

    @Override
    public final Object getResult() {
        return this;
    }

    public final File getCacheParentDirectory() {
        // Uses the cache directory of the context kept in holder.
        Context appContext = ((ContextProvider) holder).context;
        File cacheFolder = new File(appContext.getCacheDir(), CACHE_SUBDIR);
        // A plain file with the folder's name would stop mkdirs from creating the directory, so it
        // is deleted first.
        if (cacheFolder.isFile()) {
            cacheFolder.delete();
        }

        if (!cacheFolder.exists()) {
            cacheFolder.mkdirs();
        }
        return cacheFolder;
    }

    public final int readByte() {
        InflatingBuffer inInfo = (InflatingBuffer) holder;
        int i;
        // Takes the next byte from the buffered input while any is left, else reads one unsigned
        // byte from the source. Either way the value lies from 0 to 255 (the & 255 turns a stored
        // -1 into 255), is added to the checksum and counts toward bytesConsumed.
        if (!(inInfo.inputEnd - inInfo.inputStart > 0)) {
            i = inInfo.source.readUnsignedByte();
            inInfo.crc.update(i);
        } else {
            inInfo.crc.update(i = inInfo.input[inInfo.inputStart++] & 255);
        }
        inInfo.bytesConsumed++;
        return i;
    }

    @Override
    public final void onImageSaved(String imagePath) {
        // For a non-null path, records the path on the activity and inflates a thumbnail without
        // attaching it. Glide then loads the image into it, the view is tagged with its path and
        // attached to the picture container, and the activity's click listener is set. A null path
        // does nothing.
        FeedbackActivity thiz = (FeedbackActivity) holder;
        if (imagePath != null) {
            thiz.imagePaths.add(imagePath);
            ImageView img = (ImageView) LayoutInflater.from(thiz)
                    .inflate(com.welnedor.feedbacklib.R.layout.layout_picture_item, thiz.pictureContainer, false);
            com.bumptech.glide.Glide.with(thiz).load(imagePath).into(img);
            img.setTag(imagePath);
            thiz.pictureContainer.addView(img);
            img.setOnClickListener(thiz.pictureClickListener);
        }
    }

    public final int readShort() {
        // Reads two bytes little-endian: a first byte of 0x34 and a second of 0x12 give 0x1234.
        int a = readByte(), b = readByte();
        return a | (b << 8);
    }

    public final int available() {
        // Adds the unread buffered bytes to the bytes still readable in the source: 5 buffered and
        // 100 readable give 105.
        return ((InflatingBuffer) holder).inputEnd - ((InflatingBuffer) holder).inputStart
                + ((InflatingBuffer) holder).source.readableBytes;
    }

    /**
     * Null input is treated as empty and other input is prepared first, then parsed. Every plugin
     * is reset, and a fresh render context is built from the engine's configuration and visitor
     * store. The tree is rendered into a span builder, and each recorded span range is applied to
     * a new builder over the collected text.
     */
    public final SpannableStringBuilder render(String markdown) {
        MarkdownEngine shell = (MarkdownEngine) holder;
        if (markdown == null) {
            markdown = "";
        } else {
            markdown = (TextUtils2.prepare(markdown));
        }

        Node parsedNode = shell.parser.parse(markdown);

        for (TextViewRenderer plugin : shell.plugins) {
            plugin.reset();
        }

        RenderContextFactory contextFactory = shell.contextFactory;
        MarkdownConfiguration configuration = contextFactory.configuration;
        MultiDelegate props = new MultiDelegate(19);
        HeaderStore headerStore = contextFactory.visitorBuilder;
        BlockHandler storedHandler = headerStore.blockHandler;
        // Uses the block handler stored on the visitor store when one is set, and otherwise a new
        // default one.
        BlockHandler blockHandler = storedHandler == null ? new BlockHandler() : storedHandler;

        MarkdownRenderContext context = new MarkdownRenderContext(
                configuration,
                props,
                new SpanStringBuilder(),
                Collections.unmodifiableMap((java.util.Map) headerStore.target),
                blockHandler
        );

        context.render(parsedNode);

        SpanStringBuilder contextSpan = context.builder;

        SpannableStringBuilder builder = new SpannableTextBuilder(contextSpan.text);

        // Spans are applied in the order they sit in the span stack, each with its own start, end
        // and flags.
        for (SpanRange spanRange : contextSpan.spanStack) {
            builder.setSpan(spanRange.span, spanRange.start, spanRange.end, spanRange.flags);
        }

        // fall back to the raw input when rendering produced no text
        if (TextUtils.isEmpty(builder) && shell.fallbackToRawInput && !TextUtils.isEmpty(markdown)) {
            return new SpannableStringBuilder(markdown);
        }
        return builder;
    }

    @Override
    public final InputStream next() {
        // Hands out the held stream once: holder is cleared, so any later call returns null.
        InputStream ret = (InputStream) holder;
        holder = null;
        return ret;
    }

    public final File writeToCache(String fullUrl, InputStream input, FileExtension extension) throws IOException {
        // Data goes to the file with the temporary name inside the cache folder, and that File is
        // returned.
        String fileName = cacheFileName(fullUrl, extension, true);
        File file = new File(getCacheParentDirectory(), fileName);

        // Both streams are closed on every exit: the output after copying or on a write error, and
        // the input even when the output file cannot be opened.
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;
                // Copies in chunks of up to 1024 bytes until read returns -1 at the end of the
                // stream.
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            input.close();
        }
        return file;
    }

    @Override
    public final void onCompleted() {
        // Uses the status reference and the bounded response queue kept in holder. After the
        // status is set, an absent Optional is offered to the queue; offer returns false rather
        // than throwing when the queue is full.
        AtomicReference<String> status = (AtomicReference<String>) ((androidx.fragment.app.h_2) holder).e;
        // keep only the first status message
        while (!status.compareAndSet(null, "Response stream closed.") && status.get() == null) {
        }
        ((ArrayBlockingQueue<Optional<HandshakerResp>>) ((androidx.fragment.app.h_2) holder).d).offer(Optional.absent());
    }

    @Override
    public final void onError(Throwable t) {
        // Same handling as onCompleted but with the error's text. compareAndSet stores the message
        // only while status is still null, and the loop repeats only if that fails while status
        // still reads null, so an earlier message is never overwritten.
        AtomicReference<String> status = (AtomicReference<String>) ((androidx.fragment.app.h_2) holder).e;
        String message = "Received a terminating error: " + t.toString();
        while (!status.compareAndSet(null, message) && status.get() == null) {
        }
        ((ArrayBlockingQueue<Optional<HandshakerResp>>) ((androidx.fragment.app.h_2) holder).d).offer(Optional.absent());
    }

    @Override
    public final void onNext(Object responseOrBuilder) {
        // Queues each response wrapped in an Optional. add throws IllegalStateException when the
        // bounded queue is full. In that case the status is set to an unexpected-response message
        // if it is still empty, and the held response observer, if present, is completed.
        HandshakerResp resp = (HandshakerResp) responseOrBuilder;
        try {
            ((ArrayBlockingQueue<Optional<HandshakerResp>>) ((androidx.fragment.app.h_2) holder).d).add(Optional.of(resp));
        } catch (IllegalStateException e) {
            AtomicReference<String> status = (AtomicReference<String>) ((androidx.fragment.app.h_2) holder).e;
            while (!status.compareAndSet(null, "Received an unexpected response.") && status.get() == null) {
            }
            StreamObserver responseObserver = (StreamObserver) ((androidx.fragment.app.h_2) holder).b;
            if (responseObserver != null) {
                responseObserver.onCompleted();
            }
        }
    }

    @Override
    public final UriStreamLoader build(MultiLoaderFactory registry) {
        return new UriStreamLoader(this);
    }

    @Override
    public void onReset() {
    }

    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        ViewPager2 pager = (ViewPager2) view;
        PagerAccessibility mp = ((PagerAccessibility) holder);
        // The target index is one before the given pager's current page, but the move is made on
        // the held pager, and only while that pager accepts user input. true is returned even when
        // no move happens.
        int item = pager.getCurrentItem() - 1;
        ViewPager2 target = mp.pager;
        // scroll back one page
        if (target.isUserInputEnabled()) {
            target.setCurrentItem(item, true);
        }
        return true;
    }

    /**
     * Builds the full markdown engine from resources, theme attributes and plugins, and keeps it
     * in holder.
     */
    public MarkdownRenderer(Context context) {
        int blockMargin;
        int listItemMargin ;
        int[] headerMargin ;

        Resources res = context.getResources();
        // Spacing values are dimension resources in pixels; heading levels 4 to 6 all use the h4
        // gap.
        blockMargin = res.getDimensionPixelSize(R.dimen.md_block_gap);
        listItemMargin = res.getDimensionPixelSize(R.dimen.md_list_gap);
        headerMargin = new int[6];
        headerMargin[0] = res.getDimensionPixelSize(R.dimen.md_heading_gap_h1);
        headerMargin[1] = res.getDimensionPixelSize(R.dimen.md_heading_gap_h2);
        headerMargin[2] = res.getDimensionPixelSize(R.dimen.md_heading_gap_h3);
        headerMargin[3] = res.getDimensionPixelSize(R.dimen.md_heading_gap_h4);
        headerMargin[4] = res.getDimensionPixelSize(R.dimen.md_heading_gap_h4);
        headerMargin[5] = res.getDimensionPixelSize(R.dimen.md_heading_gap_h4);

        MarkdownBuilder shell = new MarkdownBuilder(context);
        shell.usePlugin(new BasePlugin());
        shell.usePlugin(new BasePlugin());
        shell.usePlugin(new ExtensionPlugin());
        shell.usePlugin(new TableRenderer(new TableStyle(context)));

        // link and background colors of the current theme
        TypedValue linkValue = new TypedValue();
        int[] linkAttrs = {android.R.attr.textColorLink};
        // Reads a single theme color. getColor falls back to 0 when the attribute is unset, and
        // the array is recycled in finally even if getColor throws.
        TypedArray linkArray = context.obtainStyledAttributes(linkValue.data, linkAttrs);
        int linkColor;
        try {
            linkColor = linkArray.getColor(0, 0);
        } finally {
            linkArray.recycle();
        }
        TypedValue backgroundValue = new TypedValue();
        int[] backgroundAttrs = {android.R.attr.colorBackground};
        TypedArray backgroundArray = context.obtainStyledAttributes(backgroundValue.data, backgroundAttrs);
        int backgroundColor;
        try {
            backgroundColor = backgroundArray.getColor(0, 0);
        } finally {
            backgroundArray.recycle();
        }
        // The link color fills both of the first two scheme colors, and the background color fills
        // the third.
        shell.usePlugin(new ColorSchemePlugin(new ColorScheme(linkColor, linkColor, backgroundColor)));
        shell.usePlugin(new AddonPlugin());

        com.bumptech.glide.RequestManager requests = com.bumptech.glide.Glide.with(context);
        // Images are loaded through Glide's request manager for this context.
        ConverterHub svgLoader = new ConverterHub(requests);

        shell.usePlugin(new ImagePlugin(svgLoader));
        shell.usePlugin(new SpacingPlugin(context, res, headerMargin, listItemMargin, blockMargin));

        ArrayList<TextViewRenderer> plugins = shell.plugins;
        // Fails fast when no plugin is registered, before any parser or theme setup runs.
        if (plugins.isEmpty()) {
            throw new IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them");
        }
        // Each plugin is registered with the registry. The registry's own list then drives every
        // later configuration step and becomes the engine's plugin list.
        PluginRegistry builder = new PluginRegistry(plugins);
        for (TextViewRenderer plugin : plugins) {
            builder.register(plugin);
        }
        ArrayList<TextViewRenderer> orderedPlugins = builder.plugins;

        Parser.Builder parserBuilder = Parser.builder();
        // Converts dp to pixels with the display density, for the theme defaults below.
        DpConverter dp = new DpConverter(shell.context.getResources().getDisplayMetrics().density);

        ThemeBuilder blockConfiguration = new ThemeBuilder();
        blockConfiguration.linkUnderlined = true;
        blockConfiguration.headingBreakHeight = -1 ;
        blockConfiguration.thematicBreakHeight = -1;

        // These defaults are set before the plugins run, so any plugin's configureTheme can
        // replace them; the -1 heights set above are overwritten here.
        blockConfiguration.codeBlockMargin = dp.toPx(8);
        blockConfiguration.blockMargin = dp.toPx(24);
        blockConfiguration.blockQuoteWidth = dp.toPx(4);
        blockConfiguration.bulletStrokeWidth = dp.toPx(1);
        blockConfiguration.headingBreakHeight = dp.toPx(1);
        blockConfiguration.thematicBreakHeight = dp.toPx(4);

        ConfigurationBuilder builderHooker = new ConfigurationBuilder();
        HeaderStore headerStore = (new HeaderStore(5));
        SpanFactoryBuilder prim = new SpanFactoryBuilder(1);

        // Each plugin gets all five configuration hooks in turn, in registry order, so a later
        // plugin sees, and can override, what earlier ones set.
        for (TextViewRenderer plugin : orderedPlugins) {
            plugin.configureParser(parserBuilder);
            plugin.configureTheme(blockConfiguration);
            plugin.configureConfiguration(builderHooker);
            plugin.configureVisitor(headerStore);
            plugin.configureSpans(prim);
        }

        MarkdownTheme style = new MarkdownTheme(blockConfiguration);
        // The span factories collected from the plugins are frozen in an unmodifiable map and
        // wrapped in a separate MarkdownRenderer, which becomes the configuration's spans factory.
        MarkdownRenderer spansFactory = new MarkdownRenderer(Collections.unmodifiableMap(prim.factories));

        // defaults for everything no plugin has set
        if (builderHooker.drawableLoader == null) {
            builderHooker.drawableLoader = new NoOpDrawableLoader();
        }
        if (builderHooker.highlighter == null) {
            builderHooker.highlighter = new SimpleHighlighter(12);
        }
        if (builderHooker.linkResolver == null) {
            builderHooker.linkResolver = new AppHelper(0);
        }
        if (builderHooker.destinationProcessor == null) {
            builderHooker.destinationProcessor = new ParcelFileDescriptorAdapter();
        }
        if (builderHooker.sizeResolver == null) {
            builderHooker.sizeResolver = new o3_2(0);
        }

        // Copies the resolved theme and collaborators into the configuration that every render
        // call reaches through the context factory.
        MarkdownConfiguration configuration = new MarkdownConfiguration(0);
        configuration.theme = style;
        configuration.drawableLoader = builderHooker.drawableLoader;
        configuration.highlighter = builderHooker.highlighter;
        configuration.linkResolver = builderHooker.linkResolver;
        configuration.destinationProcessor = builderHooker.destinationProcessor;
        configuration.sizeResolver = builderHooker.sizeResolver;
        configuration.spansFactory = spansFactory;

        RenderContextFactory contextFactory = new RenderContextFactory(headerStore, configuration);

        // The engine keeps the builder's buffer type and fallback flag, the built parser, and an
        // unmodifiable view of the ordered plugins used by render and setSpannedText.
        this.holder = new MarkdownEngine(
                shell.bufferType, parserBuilder.build(), contextFactory,
                Collections.unmodifiableList(orderedPlugins), shell.fallbackToRawInput
        );

    }

    /**
     * holder starts null and must be assigned before any method that dereferences it is called.
     */
    public MarkdownRenderer() {
    }
}
