/*
 * Singleton that keeps a token in a "pi" file and a timestamp in an "ei" file under the app's
 * database directory. When first created it passes itself with code 1 to MainThread.dispatch, and
 * onMessage(1) loads both files. Flag 2 builds a new token from an index array and writes it. Flag
 * 3 rewrites the timestamp's last digit. Token characters are stored through a 10-character key
 * cut from a rotated slice of alphabet, and decodeIndices maps them back to key positions.
 * onToggle hands its flags to a SyncListener on the main handler.
 */
package app.audio4;

import android.text.TextUtils;

import app.audio2.AudioRecordItem;
import app.net.MainThread;
import app.net.MessageCallback;
import app.util2.AppUtils;

import java.io.File;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Random;

public final class TokenStore implements MessageCallback, FlagListener {
    public static volatile TokenStore instance;
    public final char[] alphabet = new char[]{
            'd', 'm', 'e', 'l', 'c', 'z', 'f', 'o', 'u', 'a', 'x', 'k', 's',
            't', 'y', 'v', 'p', 'h', 'j', 'q', 'r', 'b', 'w', 'i', 'g', 'n'
    };
    public char[] key;
    public char[] encoded;
    public String name;
    public String extra;
    public String payload;
    public long timestamp;
    public int offset;
    public ResultListener callback;
    public RemoteAddressBuilder config;
    public AudioRecordItem request;
    public FlagListener listener;
    public app.manager.PasswordChangeListener passwordListener;

    public static TokenStore getInstance() {
        if (instance == null) {
            synchronized (TokenStore.class) {
                if (instance == null) {
                    instance = new TokenStore();
                    TokenStore store = instance;
                    // A new instance always has encoded null, so a load is requested each time the
                    // singleton is created.
                    if (store.encoded == null) {
                        MainThread.dispatch(store, 1);
                    }
                }
            }
        }
        return instance;
    }

    public File piFile;
    public File eiFile;

    /**
     * Each encoded character becomes its position in key, so if encoded[0] equals key[3],
     * indices[0] is 3. A character not found leaves 0. Returns null until both arrays are loaded.
     */
    public final int[] decodeIndices() {
        if (key != null && encoded != null) {
            int[] indices = new int[encoded.length];
            for (int i = 0; i < indices.length; i++) {
                char c = encoded[i];
                for (int j = 0; j < key.length; j++) {
                    if (c == key[j]) {
                        indices[i] = j;
                        break;
                    }
                }
            }
            return indices;
        }
        return null;
    }

    @Override
    public final void onMessage(int flag, int timeout, int alphaIdx, Object obj) {
        if (flag != 1) {
            if (flag != 2) {
                if (flag != 3) {return;}
                // Replace the last digit of the stored timestamp with the offset
                timestamp = timestamp - timestamp % 10L + offset;
                // For example, timestamp 12345 with offset 7 becomes 12347; the file is
                // overwritten, not appended.
                String ts = timestamp + "";
                AppUtils.writeStringToFile(eiFile, ts, false);
                return;
            }
            // Layout: 'a', 10 key chars, a check char, then the indices mapped through the key
            int[] indices = (int[]) obj;
            // Adds 12 characters for the prefix, key and check character; five indices give a
            // 17-character buffer.
            char[] buf = new char[indices.length + 1 + 10 + 1];
            buf[0] = 'a';
            // start lies in 0..24, and the key is 10 consecutive alphabet entries, wrapping at 26.
            int start = new Random().nextInt(25);
            key = new char[10];
            for (int i = 0; i < key.length; i++) {
                key[i] = alphabet[(start + i) % alphabet.length];
                buf[i + 1] = key[i];
            }
            // The check character is key[start % 10]; for example, start 13 gives key[3].
            buf[11] = key[start % key.length];
            encoded = new char[indices.length];
            for (int i = 0; i < encoded.length; i++) {
                // Each index must be in 0..9, the key's range.
                encoded[i] = key[indices[i]];
                buf[1 + key.length + 1 + i] = encoded[i];
            }
            String text = new String(buf);
            // The payload from the last load, which begins with '&', follows the token so the name
            // and extra survive a rewrite.
            String content = text + payload;
            AppUtils.writeStringToFile(piFile, content, false);
            return;
        }

        File dir = AppUtils.getDbDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        piFile = new File(dir, "pi");
        if (piFile.exists()) {
            String content = AppUtils.readFileText(piFile);
            if (!TextUtils.isEmpty(content)) {
                // The token is the text before the first '&'.
                int start = content.indexOf("&");
                if (start != -1) {
                    String tokenPart = content.substring(0, start);
                    if (!TextUtils.isEmpty(tokenPart)) {
                        char[] chars = tokenPart.toCharArray();
                        // Only an 'a' prefix is parsed. Positions 1..10 are the key, position 11,
                        // the check character, is skipped, and the rest is the encoded indices.
                        if (chars[0] == 'a') {
                            key = Arrays.copyOfRange(chars, 1, 11);
                            encoded = Arrays.copyOfRange(chars, 12, chars.length);
                        }
                        payload = content.substring(start);
                        int end = payload.lastIndexOf("&");
                        try {
                            // Name is the URL-decoded text between the first and last '&', and
                            // extra is what follows; "&My%20Name&x1" gives "My Name" and "x1".
                            // With a single '&', the substring call throws and is caught, so both
                            // stay unset.
                            name = URLDecoder.decode(payload.substring(1, end), "UTF-8");
                            extra = payload.substring(end + 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        File dir2 = AppUtils.getDbDir();
        if (!dir2.exists()) {
            dir2.mkdirs();
        }
        eiFile = new File(dir2, "ei");
        if (eiFile.exists()) {
            String timeStr = AppUtils.readFileText(eiFile);
            if (!TextUtils.isEmpty(timeStr)) {
                try {
                    timestamp = Long.parseLong(timeStr);
                    // The offset is the last digit, for example 5 from 98765, and flag 3 reuses
                    // it.
                    offset = (int) (timestamp % 10L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Taking the parent of ".../.lock/.nomedia/t" makes the created directory ".lock/.nomedia"
        // under the public music folder.
        File metaDir = new File(AppUtils.getPublicMusicDir(), ".lock/.nomedia/t").getParentFile();
        if (metaDir != null) {
            if (!metaDir.exists()) {
                metaDir.mkdirs();
            }
        }
    }

    @Override
    public final void onToggle(boolean flag, boolean toggle) {
        (MainThread.getHandler()).post(new SyncListener(this, flag, toggle));
    }
}
