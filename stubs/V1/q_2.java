// Stand-in for okhttp3.OkHttpClient.Builder (r, s, t = connect, read, write timeout in ms) under an obfuscated name.
package V1;

public final class q_2 {
    public int r = 10_000;
    public int s = 10_000;
    public int t = 10_000;
}
