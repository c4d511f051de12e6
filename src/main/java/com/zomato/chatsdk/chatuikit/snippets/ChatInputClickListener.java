/*
 * Send handling for a ChatInputSnippet, which passes the typed text and reply data to the
 * snippet's interaction only when that interaction is a ChatInputListener. Mode 0 sends the raw
 * text as a text message. Any other mode submits the trimmed text with the current right-icon
 * type, then clears typing status and the input field.
 */
package com.zomato.chatsdk.chatuikit.snippets;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.text.StringsKt;

public final class ChatInputClickListener implements View.OnClickListener {

    public final ChatInputSnippet snippet;
    public final int mode;

    public ChatInputClickListener(ChatInputSnippet chatInputSnippet, int mode) {
        this.mode = mode;
        this.snippet = chatInputSnippet;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                BaseMessageInputSnippet.BaseMessageInputInteraction interaction = this.snippet.getInteraction();
                boolean bl = interaction instanceof ChatInputSnippet.ChatInputListener;
                // Any other interaction type yields null here, so the send is skipped.
                ChatInputSnippet.ChatInputListener chatInputListener = bl ? (ChatInputSnippet.ChatInputListener)interaction : null;
                if (chatInputListener != null) {
                    AppCompatEditText inputTextField = this.snippet.getInputTextField();
                    // With no input field, String.valueOf receives null and yields the string
                    // "null"; the text is sent untrimmed.
                    chatInputListener.onTextMessageSent(String.valueOf(inputTextField != null ? inputTextField.getText() : null), this.snippet.getReplyData());
                }
                break;
            default:
                BaseMessageInputSnippet.BaseMessageInputInteraction interaction2 = this.snippet.getInteraction();
                boolean bl2 = interaction2 instanceof ChatInputSnippet.ChatInputListener;
                ChatInputSnippet.ChatInputListener listener = bl2 ? (ChatInputSnippet.ChatInputListener)interaction2 : null;
                if (listener != null) {
                    String message;
                    AppCompatEditText inputRef = this.snippet.getInputTextField();
                    Editable text;
                    String rawText;
                    // A missing field or missing text falls back to an empty message; otherwise
                    // the text is trimmed before it is sent.
                    if (inputRef == null || (text = inputRef.getText()) == null || (rawText = text.toString()) == null || (message = StringsKt.trim((CharSequence) rawText).toString()) == null) {
                        message = "";
                    }
                    // The icon type is AUDIO_ICON only when audio-when-empty is enabled and the
                    // input is empty; if either condition is false, it is SEND_ICON.
                    listener.onMessageSubmitted(message, this.snippet.getReplyData(), !this.snippet.getAudioWhenTextFieldEmpty() ? ChatInputSnippet.RightIconTypes.SEND_ICON : (this.snippet.isInputEmpty() ? ChatInputSnippet.RightIconTypes.AUDIO_ICON : ChatInputSnippet.RightIconTypes.SEND_ICON));
                }
                // Typing status and input are reset even when no ChatInputListener took the
                // message, and only after the send call has read the text.
                this.snippet.updateTypingStatus(false);
                this.snippet.clearInput();
        }
    }
}
