/*
 * Turns an API service DTO into a Service domain object. Its images go through StatementMapper and
 * its full description through EditorDocumentMapper. The two fields are typed Object and hold
 * whatever the chosen constructor received. map casts them to StatementMapper and
 * EditorDocumentMapper, so it needs an instance built with the second constructor; the topic and
 * phone mappers from the first would fail those casts.
 */
package app.feedback;

import app.dependencies.EditorDocumentMapper;
import app.mapping.StatementMapper;
import app.mapping.phone.PhoneNumberMapper;
import app.service2.Service;
import editor.content.ContentBlocks;
import app.attachment.PromoImage;
import app.shared.feedback.data.mapper.FeedbackTopicMapper;
import kotlin.jvm.internal.Intrinsics;
import service.dto.ServiceApiDto;
import app.attachment2.AttachmentApiDto;

public final class FeedbackRequestMapper {

    public final Object firstMapper;
    public final Object secondMapper;

    public FeedbackRequestMapper(FeedbackTopicMapper feedbackTopicMapper, PhoneNumberMapper phoneNumberMapper) {
        Intrinsics.checkNotNullParameter(feedbackTopicMapper, "feedbackTopicMapper");
        Intrinsics.checkNotNullParameter(phoneNumberMapper, "phoneNumberMapper");
        this.firstMapper = feedbackTopicMapper;
        this.secondMapper = phoneNumberMapper;
    }

    public FeedbackRequestMapper(StatementMapper statementMapper, EditorDocumentMapper editorDocumentMapper) {
        Intrinsics.checkNotNullParameter(statementMapper, "attachmentMapper");
        Intrinsics.checkNotNullParameter(editorDocumentMapper, "eJResponseMapper");
        this.firstMapper = statementMapper;
        this.secondMapper = editorDocumentMapper;
    }

    public final Service map(ServiceApiDto serviceApiDto) {
        PromoImage promoImageDomain;
        Intrinsics.checkNotNullParameter(serviceApiDto, "source");
        long serviceId = serviceApiDto.serviceId;
        AttachmentApiDto attachmentApiDto = serviceApiDto.image;
        if (attachmentApiDto != null) {
            ((StatementMapper) this.firstMapper).getClass();
            promoImageDomain = StatementMapper.toDomain(attachmentApiDto);
        } else {
            promoImageDomain = null;
        }
        ((StatementMapper) this.firstMapper).getClass();
        PromoImage promoImageDomain2 = StatementMapper.toDomain(serviceApiDto.icon);
        String str = serviceApiDto.title;
        String str2 = serviceApiDto.shortDescription;
        ContentBlocks contentBlocksMapBlocks = ((EditorDocumentMapper) this.secondMapper).mapBlocks(serviceApiDto.fullDescription);
        String iosServiceLink = serviceApiDto.serviceLinkIos;
        String androidServiceLink = serviceApiDto.serviceLinkAndroid;
        String webServiceLink = serviceApiDto.serviceLinkWeb;
        long ordering = serviceApiDto.ordering;
        // The constructor takes the Android link before the web and iOS links, which is not the
        // order in which they are read from the DTO.
        return new Service(serviceId, promoImageDomain, promoImageDomain2, str, str2, contentBlocksMapBlocks, androidServiceLink, webServiceLink, iosServiceLink, ordering);
    }

}
