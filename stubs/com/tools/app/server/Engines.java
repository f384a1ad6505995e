// Not a stand-in itself: runs Debian's engines for the stand-ins (LocalTranslateServer, the Baidu TTS stand-in), each a
// process bounded in time: tesseract (tesseract-ocr) reads a picture's text, pocketsphinx_continuous (pocketsphinx,
// pocketsphinx-en-us) hears speech against a JSGF grammar, espeak-ng speaks text, sox converts audio.
package com.tools.app.server;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class Engines {
    /** Longest one engine call may run before it is killed and counts as failed. */
    static final long TIMEOUT_SECONDS = 30;

    private Engines() { }

    /** The text tesseract reads in the picture with a language pack (eng, chi_sim), or null when it is no picture. */
    public static String ocr(byte[] picture, String pack) {
        byte[] text = run(picture, "tesseract", "%in", "stdout", "-l", pack);
        return text == null ? null : new String(text, StandardCharsets.UTF_8).trim().replaceAll("\\s+", " ");
    }

    /** Whether pocketsphinx has an acoustic model for the language (en: en-us). */
    public static boolean hears(String lang) {
        return new File("/usr/share/pocketsphinx/model", lang.equals("en") ? "en-us" : lang).isDirectory();
    }

    /** What pocketsphinx hears in a 16 kHz mono 16-bit WAV, as a sequence of the phrases ("" for nothing), or null on failure. */
    public static String hear(byte[] wav, List<String> phrases) throws IOException {
        File grammar = File.createTempFile("words", ".gram");
        try {
            Files.writeString(grammar.toPath(), "#JSGF V1.0;\ngrammar words;\npublic <s> = <w>+;\n<w> = "
                    + String.join(" | ", phrases).toLowerCase() + ";\n");
            // -wip: a word insertion penalty lower than the default, so that noise is not heard as short words
            byte[] heard = run(wav, "pocketsphinx_continuous", "-infile", "%in", "-jsgf", grammar.getPath(), "-wip", "1e-2", "-logfn", "/dev/null");
            return heard == null ? null : new String(heard, StandardCharsets.UTF_8).trim().replaceAll("\\s+", " ");
        } finally {
            grammar.delete();
        }
    }

    /** The text spoken by espeak-ng in the language (zh: Mandarin) as 16 kHz mono 16-bit audio, a WAV or raw PCM; null on failure. */
    public static byte[] speak(String text, String lang, boolean raw) {
        String voice = lang.equals("zh") ? "cmn" : lang.equals("en") ? "en-us" : lang;
        byte[] wav = run(text.getBytes(StandardCharsets.UTF_8), "espeak-ng", "-v", voice, "--stdout", "-f", "%in");
        return wav == null ? null : convert(wav, raw);
    }

    /** Audio that sox reads, as 16 kHz mono 16-bit audio (a WAV, or raw PCM), or null when it is no audio. */
    public static byte[] convert(byte[] audio, boolean raw) {
        return run(audio, "sox", "%in", "-t", raw ? "raw" : "wav", "-r", "16000", "-c", "1", "-b", "16", "-e", "signed-integer", "-");
    }

    /** A WAV of 16-bit mono PCM. */
    public static byte[] wav(byte[] pcm, int rate) {
        ByteBuffer b = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(pcm.length);
        return b.put(pcm).array();
    }

    /** Runs the command on [input] (a temp file in place of "%in"); its standard output, or null if it fails or runs too long. */
    static byte[] run(byte[] input, String... command) {
        File in = null, out = null;
        try {
            in = File.createTempFile("engine", ".in");
            out = File.createTempFile("engine", ".out");
            Files.write(in.toPath(), input);
            List<String> args = new ArrayList<>();
            for (String a : command) args.add(a.equals("%in") ? in.getPath() : a);
            ProcessBuilder pb = new ProcessBuilder(args).redirectOutput(out).redirectError(ProcessBuilder.Redirect.DISCARD);
            pb.environment().put("OMP_THREAD_LIMIT", "1"); // tesseract on one thread: faster than several on a busy machine
            Process p = pb.start();
            if (!p.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                p.destroyForcibly();
                return null;
            }
            return p.exitValue() == 0 ? Files.readAllBytes(out.toPath()) : null;
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } finally {
            if (in != null) in.delete();
            if (out != null) out.delete();
        }
    }
}
