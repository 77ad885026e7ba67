/*
 * Persistent row model for the fs_task_board_model table, along with the JSON handling for its
 * employee_map column. The EmployeeMapInfo wrapper holds a Long-to-String map. The writing
 * converter serializes it to a JSON string on save, and the reading converter parses it back on
 * load, both through an injected Jackson ObjectMapper. TaskBoardInfo is a separate ItemInfo
 * subclass that carries the same name, description, active and employee map data.
 */
package com.fs.ps.app.domain.model.project;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fs.ps.app.domain.model.BaseRepositoryModel;

import java.io.IOException;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;
import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.convert.converter.Converter;
import org.springframework.data.convert.ReadingConverter;
import org.springframework.data.convert.WritingConverter;
import org.springframework.data.relational.core.mapping.Column;
import org.springframework.data.relational.core.mapping.Table;

@Table("fs_task_board_model")
@SuperBuilder(toBuilder = true)
@NoArgsConstructor
@Getter
@Setter
@ToString
public class TaskBoardModel extends BaseRepositoryModel {

    @Column("name")
    private String name;

    @Column("description")
    private String description;

    @Builder.Default
    @Setter
    @Column("active")
    private Boolean active = true;

    /**
     * Stored as JSON text through the converters below.
     */
    @Column("employee_map")
    private EmployeeMapInfo employeeMapInfo;

    @WritingConverter
    public static class EmployeeMapToJsonConverter implements Converter<TaskBoardModel.EmployeeMapInfo, String> {

        private static final Logger log = LoggerFactory.getLogger(EmployeeMapToJsonConverter.class);

        private final ObjectMapper objectMapper;

        public EmployeeMapToJsonConverter(ObjectMapper objectMapper) {
            this.objectMapper = objectMapper;
        }

        @Override
        public String convert(@NotNull TaskBoardModel.EmployeeMapInfo source) {

            // On a serialization failure the error is logged and null is returned, so the
            // exception is not passed on to the caller.
            try {
                return objectMapper.writeValueAsString(source);
            } catch (JsonProcessingException e) {
                log.error("Error while EmployeeMapToJsonConverter", e);
            }
            return null;
        }
    }

    @ReadingConverter
    public static class JsonToEmployeeMapConverter implements Converter<String, TaskBoardModel.EmployeeMapInfo> {

        private static final Logger log = LoggerFactory.getLogger(JsonToEmployeeMapConverter.class);

        private final ObjectMapper objectMapper;

        public JsonToEmployeeMapConverter(ObjectMapper objectMapper){
            this.objectMapper = objectMapper;
        }

        @Override
        public TaskBoardModel.EmployeeMapInfo convert(@NotNull String json) {
            // Malformed JSON is logged and replaced by an empty EmployeeMapInfo whose map is null,
            // so reads do not fail on bad column data.
            try {
                return objectMapper.readValue(json, EmployeeMapInfo.class);
            } catch (IOException e) {
                log.error("Error while JsonToEmployeeMapConverter", e);
                return new EmployeeMapInfo();
            }
        }

    }

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    @AllArgsConstructor
    @NoArgsConstructor
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class EmployeeMapInfo {
        /**
         * With NON_NULL a null map is left out, giving {}. Jackson writes the Long keys as JSON
         * strings and parses them back to Long on read.
         */
        private Map<Long, String> employees;
    }


    /**
     * Null fields are omitted from its JSON, and toBuilder copies an instance into a builder for
     * editing.
     */
    @Getter
    @SuperBuilder(toBuilder = true)
    @NoArgsConstructor
    @Setter
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class TaskBoardInfo extends ItemInfo {
        private static final long serialVersionUID = -2870042973259899828L;

        private String name;
        private Boolean active;
        private String description;
        private EmployeeMapInfo employeeMapInfo;
    }
}
