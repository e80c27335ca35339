/*
 * Converts an attachment API object into a PromoImage domain object. The content-type and
 * attachment-type strings are upper-cased and resolved to ContentType and AttachmentType
 * constants. The content type's ordinal then picks which concrete API content class the payload is
 * cast to and which Content subclass is built from its attributes. The id, name, timestamps,
 * format and author fields are passed through unchanged.
 */
package app.mapping;

import app.attachment.AttachmentType;
import app.attachment.Content;
import app.attachment.ContentType;
import app.attachment.DocumentContent;
import app.attachment.ImageContent;
import app.attachment.PromoImage;
import app.attachment.VideoContent;
import app.attachment2.AttachmentApiDto;
import app.attachment2.AttachmentContent;
import app.attachment2.DocumentAttachmentApiDto;
import app.attachment2.DocumentAttachmentContentApiDto;
import app.attachment2.ImageAttachmentApiDto;
import app.attachment2.ImageAttachmentContent;
import app.attachment2.VideoAttachment;
import app.attachment2.VideoAttachmentContent;

import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class StatementMapper {

	public static PromoImage toDomain(AttachmentApiDto source) {
		Intrinsics.checkNotNullParameter(source, "source");

		AttachmentContent apiContent = source.content;

		String contentType = apiContent.getType();
		// Locale.ROOT keeps the upper-casing the same under any default locale, so a string such
		// as "video" always becomes "VIDEO".
		Locale locale = Locale.ROOT;
		String uppercase = contentType.toUpperCase(locale);
		Intrinsics.checkNotNullExpressionValue(uppercase, "toUpperCase(...)");
		// valueOf throws IllegalArgumentException for a string that names no constant, so an
		// unknown type fails the whole mapping.
		ContentType contentType2 = ContentType.valueOf(uppercase);

		String uppercase2 = source.type.toUpperCase(locale);
		Intrinsics.checkNotNullExpressionValue(uppercase2, "toUpperCase(...)");
		AttachmentType attachmentType = AttachmentType.valueOf(uppercase2);

		Content content;
		// Each ordinal must match the cast in its branch: 0 expects image content, 1 video, 2
		// document. If ContentType's constants were reordered, the payload would hit the wrong
		// cast and throw ClassCastException.
		switch (contentType2.ordinal()) {
			case 0:
				ImageAttachmentContent imageAttachment = (ImageAttachmentContent) apiContent;
				ImageAttachmentApiDto attr = imageAttachment.attributes;
				// Only image content carries a second, compressed path besides the filename, MIME
				// type and path.
				content = new ImageContent(attr.filename, attr.contentType, attr.contentPath, attr.contentPathCompressed);
				break;
			case 1:
				VideoAttachmentContent videoAttachment = (VideoAttachmentContent) apiContent;
				VideoAttachment attr2 = videoAttachment.attributes;
				content = new VideoContent(attr2.filename, attr2.contentType, attr2.contentPath);
				break;
			case 2:
				DocumentAttachmentContentApiDto documentContent = (DocumentAttachmentContentApiDto) apiContent;
				DocumentAttachmentApiDto attr3 = documentContent.attributes;
				content = new DocumentContent(attr3.filename, attr3.contentType, attr3.contentPath);
				break;
			// Reached only if ContentType has more than three constants.
			default:
				throw new NoWhenBranchMatchedException();
		}

		return new PromoImage(
				attachmentType,
				contentType2,
				content,
				source.id,
				source.name,
				source.createdAt,
				source.updatedAt,
				source.format,
				source.createdBy,
				source.updatedBy
		);
	}
}
